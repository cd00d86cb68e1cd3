/*
 * A file-existence validation task. validate reads the path from the FILENAME context parameter,
 * reports the same outcome under two fixed node names, "localNode" and "remoteNode", and attaches
 * one fixup detail. fixAndValidate builds the path from the CustomFileOptions custom data, creates
 * the file only if it is absent, and then runs the same existence reporting. The message IDs it
 * uses match the keys in the inner list bundle.
 */
package oracle.sysman.assistants.common.validation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.FixupDetail;
import oracle.sysman.assistants.common.validationfwk.ValidationInfoTask;
import oracle.sysman.assistants.common.validationfwk.ValidationResult;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;

public class TestValidation extends ValidationInfoTask {
	
	public ValidationResultSet validate(ConfigContext context)
	{
		ValidationResultSet	rs = new ValidationResultSet(this);
		// FILENAME must be present in the parameters, since new File with a null path throws
		// NullPointerException.
		HashMap	map = context.getParameters();
		
		String fileName = (String)map.get("FILENAME");
		
		File file = new File(fileName);
		// Only the local file system is checked; the remote node result simply mirrors the local
		// outcome.
		if(file.exists())
		{
			ValidationResult	res1 = rs.getNodeResult("localNode");
			res1.addOutputMsg("Info","FILE_EXISTS", new String[]{fileName, "localNode"});		
			res1.setStatus("SUCCESS");
			ValidationResult	res2 = rs.getNodeResult("remoteNode");
			res2.addOutputMsg("Info","FILE_EXISTS", new String[]{fileName, "remoteNode"});
			res2.setStatus("SUCCESS");
			rs.setStatus("SUCCESS");
			rs.addValidationMsg("Info","SUCCESS");
		}
		else
		{
			ValidationResult	res1 = rs.getNodeResult("localNode");
			res1.addOutputMsg("Error","FILE_DOES_NOT_EXIST",new String[]{fileName,"localNode"});
			res1.setStatus("FAILED_FATAL");
			ValidationResult	res2 = rs.getNodeResult("remoteNode");
			res2.addOutputMsg("Error","FILE_DOES_NOT_EXIST",new String[]{fileName,"remoteNode"});
			res2.setStatus("FAILED_FATAL");
			rs.setStatus("FAILED_FATAL");
			rs.addValidationMsg("Error","FAILED");
		}
		// The fixup detail is attached in both branches with only a description set; its status
		// and output are filled in only by fixAndValidate.
		FixupDetail detail = new FixupDetail();
		detail.setFixupDescription("New file will be created");
		ArrayList details = new ArrayList();
		details.add(detail);
		rs.setFixupDetails(details);
		return rs;
	}
	
	public ValidationResultSet fixAndValidate(ConfigContext context)
	{
		ValidationResultSet	rs = new ValidationResultSet(this);
		FixupDetail detail = new FixupDetail();
		CustomFileOptions options = (CustomFileOptions)context.getCustomData();
		// The parts are joined with "/" whatever the platform, so a path of "/tmp" and a name of
		// "a.txt" give "/tmp/a.txt".
		String fileName = options.getPath() + "/" + options.getFileName();
		File file = new File(fileName);
		// An existing file is left untouched, and the detail then carries no fixup status. Any
		// exception from createNewFile, such as a missing parent directory, marks the fixup
		// FAILED_FATAL instead of propagating.
		if(!(file.exists()))
		{
			try
			{
				file.createNewFile();
				detail.setFixupStatus("SUCCESS");
				detail.setFixupOutput("File " + fileName + " created successfully");
			}
			catch(Exception e)
			{
				detail.setFixupStatus("FAILED_FATAL");
				detail.setFixupOutput("File " + fileName + " creation failed");
			}
		}
		ArrayList details = new ArrayList();
		details.add(detail);
		rs.setFixupDetails(details);
		// Existence is checked again after the fixup, so the reported status reflects the file on
		// disk rather than the fixup status.
		if(file.exists())
		{
			ValidationResult	res1 = rs.getNodeResult("localNode");
			res1.addOutputMsg("Info","FILE_EXISTS", new String[]{fileName, "localNode"});		
			res1.setStatus("SUCCESS");
			ValidationResult	res2 = rs.getNodeResult("remoteNode");
			res2.addOutputMsg("Info","FILE_EXISTS", new String[]{fileName, "remoteNode"});
			res2.setStatus("SUCCESS");
			rs.setStatus("SUCCESS");
			rs.addValidationMsg("Info","SUCCESS");
		}
		else
		{
			ValidationResult	res1 = rs.getNodeResult("localNode");
			res1.addOutputMsg("Error","FILE_DOES_NOT_EXIST",new String[]{fileName,"localNode"});
			res1.setStatus("FAILED_FATAL");
			ValidationResult	res2 = rs.getNodeResult("remoteNode");
			res2.addOutputMsg("Error","FILE_DOES_NOT_EXIST",new String[]{fileName,"remoteNode"});
			res2.setStatus("FAILED_FATAL");
			rs.setStatus("FAILED_FATAL");
			rs.addValidationMsg("Error","FAILED");
		}
		return rs;
	}

	/**
	 * The fixup itself runs inside fixAndValidate; this method returns a fresh empty list.
	 */
	public ArrayList<FixupDetail> fixups(ConfigContext context) {		
		return new ArrayList();
	}

	public boolean isFixable() {
		return true;
	}

	public String getTaskDescription()
	{
		return "Validation for existence of a file";
	}

	public ResourceBundle getMessageBundle() {
		return new TestValidationResourceBundle();
	}

	public String getTaskID()
	{
		return "oracle.sysman.assistants.common.validation.TestValidation";
	}

	public String extractInformation(ConfigContext context)
	{
		// Builds an XML fragment that reports both fixed nodes as UP on every call.
		StringBuffer	buffer = new StringBuffer("");
		buffer.append("<Description>" + getInfoDescription() + "</Description>");
		buffer.append("<Node name=\"localNode\" status=\"UP\"" + "/>");
		buffer.append("<Node name=\"remoteNode\" status=\"UP\"" + "/>");
		return buffer.toString();
	}

	public String getInfoDescription()
	{
		return "Test Information";
	}

	class TestValidationResourceBundle extends ListResourceBundle
	{
		/**
		 * In both file messages, {0} is the file name and {1} is the node name.
		 */
		final Object[][] contents=
		{
			{"SUCCESS", "Validation Success."},
			{"FAILED", "Validation Failed."},
			{"FILE_EXISTS", "File {0} exists on {1}"},
			{"FILE_DOES_NOT_EXIST","File {0} does not exist on {1}."}
		};
		public Object[][] getContents()
		{
			return contents;
		}
	}
}
