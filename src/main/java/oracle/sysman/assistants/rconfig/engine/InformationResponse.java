package oracle.sysman.assistants.rconfig.engine;

import java.util.List;

import oracle.sysman.assistants.rconfig.util.XMLHelper;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The result of an information request: the request's result, then for each information group
 * that ran the information that its tasks gathered.
 */
public class InformationResponse extends ValidationResponse
{
  public InformationResponse(String result, String error, List steps)
  {
    super(result, error, steps);
  }

  protected String requestName()
  {
    return "RConfigInformation";
  }

  protected void appendGroup(Document document, Element request, Step item) throws Exception
  {
    InformationStep step = (InformationStep) item;
    Element group = XMLHelper.createElement(document, "InformationGroup", request);
    setAttribute(group, "name", step.getInformationGroupName());
    if (Step.SUCCESS.equals(step._response.getResult()))
      appendInformation(document, group, step.getInfo());
    else
      appendResult(document, group, null, step._response);
  }
}
