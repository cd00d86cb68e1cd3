/*
 * Holds one server pool as read from the input XML: its name, optional category, cardinality, and
 * whether it is to be created or already exists. Constructors trace the values they receive; the
 * rest is plain getters and setters.
 */
package oracle.sysman.assistants.rconfig.engine;

import oracle.ops.mgmt.trace.Trace;

public class ServerPool 
{
  private String name        = null;
  private String category    = null;
  /**
   * Stays 0 when only a name is given, as for an ExistingServerPool.
   */
  private int cardinality    = 0;
  /**
   * True only through the three-argument constructor or setIsNew; RConfigStep passes true for each
   * NewServerPool.
   */
  private boolean isNew      = false;
  
  /**
   * Used for ExistingServerPool, so cardinality and category keep their defaults.
   */
  public ServerPool(String name)
  {
	Trace.out("Name as obtained in inputXML=" + name);   
    this.name   = name;
  }
  
  public ServerPool(String name, int cardinality)
  {
	Trace.out("Name as obtained in inputXML=" + name); 
    this.name   = name;
    Trace.out("Cardinality as obtained in inputXML=" + cardinality); 
    this.cardinality = cardinality;

    try
    {
      throw new Exception("debug");
    }
    catch(Exception e)
    {
      Trace.out(e);
    }
  }
  
  public ServerPool(String name, int cardinality, boolean createNew)
  {
	Trace.out("Name as obtained in inputXML=" + name); 
    this.name   = name;
    Trace.out("Cardinality as obtained in inputXML=" + cardinality); 
    this.cardinality = cardinality;
    Trace.out("create New ServerPool as obtained in inputXML=" + createNew); 
    this.isNew  = createNew;

  }
  
  public void setIsNew(boolean createNew)
  {
    this.isNew  = createNew;
  }
  
  public boolean isNew()
  {
    return this.isNew;
  }
  
  public void setName(String name)
  {
    this.name   = name;
  }
  
  public String getName()
  {
    return name;
  }

  public void setCategory(String cat)
  {
    category = cat;
  }
  
  public String getCategory()
  {
    return category;
  }
  
  public void setCardinality(int cardinality)
  {
    this.cardinality = cardinality;
  }
  
  public int getCardinality()
  {
    return cardinality;
  }
}
