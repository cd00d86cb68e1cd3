/*
 * Reads PDB metadata XML and turns its tablespace records into a Datafiles XML fragment.
 * getStorageAttributes wires a SAX parser to a ParseManager whose handler for "tablespace"
 * elements is a PDBInfoParser, then uses isArchive to choose the source: getReader for a plain
 * metadata file or inline custom XML, getInputStream for the first .xml entry inside a gzipped
 * tar. extractInformation flattens each tablespace's datafile list into one DatafileAttributes
 * element per file. A null parse result and an empty one map to two different error elements.
 */
package oracle.sysman.assistants.common.info;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.List;
import java.util.Vector;
import java.util.zip.GZIPInputStream;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.InformationTask;
import oracle.sysman.assistants.util.storage.PDBInfoParser;
import oracle.sysman.assistants.util.storage.StorageDatafileBean;
import oracle.sysman.assistants.util.storage.StorageTablespaceBean;
import oracle.sysman.assistants.util.xmlParsing.ParseManager;
import oracle.xml.parser.v2.SAXParser;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;

public class PDBDatafileInfoTask extends InformationTask
{

  private final static String PARSE_ERROR = "Error while extracting information from metadata xml";
  private final static String NO_STORAGE_INFO = "There are not storage info provided in the metadata xml";
  private final static String ERROR = "error";
  private final static String ERROR_START_ELEMENT = "<" + ERROR + ">";
  private final static String ERROR_END_ELEMENT = "</" + ERROR + ">";
  private final static String DATAFILES = "Datafiles";
  private final static String DFS_START_ELEMENT = "<" + DATAFILES + ">";
  private final static String DFS_END_ELEMENT = "</" + DATAFILES + ">";
  private final static String DATAFILE = "DatafileAttributes";
  private final static String SIZE = "size";
  /**
   * Placeholder token inside DF_START_ELEMENT, which is built once at class load;
   * extractInformation swaps it for each datafile name, so for "a.dbf" the start tag becomes
   * <DatafileAttributes id="a.dbf">.
   */
  private static String fileName = "fileName";
  private final static String DF_START_ELEMENT = "<" + DATAFILE + " id=\"" + fileName + "\">";
  private final static String DF_END_ELEMENT = "</" + DATAFILE + ">";
  private final static String SIZE_START_ELEMENT = "<" + SIZE + " unit=\"MB\">";
  private final static String SIZE_END_ELEMENT = "</" + SIZE + ">";
  private final static String TABLESPACE = "tablespace";
  private final static String TBSP_START_ELEMENT = "<" + TABLESPACE + ">";
  private final static String TBSP_END_ELEMENT = "</" + TABLESPACE + ">";
  private final static String TEMPORARY = "temporary";
  private final static String TEMP_START_ELEMENT = "<" + TEMPORARY + ">";
  private final static String TEMP_END_ELEMENT = "</" + TEMPORARY + ">";
  
  /**
   * Keys read from context.getParameters(): the path to the metadata file or archive, and a string
   * flag marking that path as a tar.gz.
   */
  private final static String METADATA_FILE_PROP = "sourcePDBMetadataFile";
  private final static String IS_ARCHIVE_PROP    = "isArchive";

  @Override
  public String extractInformation( ConfigContext context )
  {
    Vector storageAttributes = getStorageAttributes( context );

    // Null means getStorageAttributes hit an exception; an empty list means parsing finished but
    // yielded no attributes.
    if( storageAttributes == null )
    {
      return ERROR_START_ELEMENT + PARSE_ERROR + ERROR_END_ELEMENT;
    }
    if( storageAttributes.size() <= 0 )
    {
      return ERROR_START_ELEMENT + NO_STORAGE_INFO + ERROR_END_ELEMENT;
    }

    StringBuffer info = new StringBuffer();
    info.append( DFS_START_ELEMENT );

    for( int i = 0; i < storageAttributes.size(); i++ )
    {
      // The tablespace-level temporary flag is repeated on every datafile of that tablespace.
      StorageTablespaceBean stb = ( StorageTablespaceBean ) storageAttributes.get( i );
      List<StorageDatafileBean> sdfList = stb.getDatafilesList();

      // Tablespaces without datafiles add nothing, so if every tablespace lacks them the result is
      // just an empty Datafiles element.
      if( sdfList != null && sdfList.size() > 0 )
      {
        for( int j = 0; j < sdfList.size(); j++ )
        {
          StorageDatafileBean sdf = sdfList.get( j );

          String file = sdf.getName();

          int fileSize = sdf.getSize();

          String dfStart = DF_START_ELEMENT.replace( fileName, file );
          info.append( dfStart );
          info.append( SIZE_START_ELEMENT );
          info.append( fileSize );
          info.append( SIZE_END_ELEMENT );
          info.append( TBSP_START_ELEMENT );
          info.append( sdf.getTablespace() );
          info.append( TBSP_END_ELEMENT );
          info.append( TEMP_START_ELEMENT );
          info.append( Boolean.toString( stb.isTemporary() ) );
          info.append( TEMP_END_ELEMENT );
          info.append( DF_END_ELEMENT );
        }// end of for loop for adding datafiles
      }// end if same tbsp has datafiles
    }// end of for loop for tbsp beans

    info.append( DFS_END_ELEMENT );

    return info.toString();
  }

  private Vector getStorageAttributes( ConfigContext context )
  {
    InputStream is = null;
    try
    {
      SAXParser parser = new SAXParser();
      ParseManager parseMngr = new ParseManager();
      parseMngr.setElementHandler( TABLESPACE, new PDBInfoParser() );
      parser.setContentHandler( parseMngr );

      // A missing or unreadable archive flag means the plain reader path is taken.
      if( !isArchive(context) ) {
        //Not an archive. Source file was just metadata
        parser.parse( getReader(context) );
      } else {
        //Was a tar.gz archive.
        is = getInputStream( context );
        parser.parse( is );
      }
      return parseMngr.getAttributeList();
    }
    catch( Exception e )
    {
      Trace.out( e );
    }
    finally 
    {
      // Only the archive path assigns is, so only the tar stream is closed here, after parsing has
      // finished reading it.
      if (is != null) {
        try {
          is.close();
        } catch (Exception e) {
          is = null;
        }
      }
    }
    return null;
  }

  @Override
  public String getInfoDescription()
  {
    return "PDB Storage Information";
  }

  /**
   * Returns "/" whenever the path contains a slash, otherwise a backslash if one is present, else
   * "/"; "C:\pdb\x.xml" gives "\" and a path holding both kinds gives "/".
   */
  private String getFileSeparator( String path )
  {

    if( path.lastIndexOf( "/" ) > -1 )
    {
      return "/";
    }
    else if( path.lastIndexOf( "\\" ) > -1 )
    {
      return "\\";
    }
    else
    {
      return "/";
    }

  }

  private boolean isArchive(ConfigContext context) {
    boolean isArchive = false;
    try {
      if(context.getParameters() != null &&  context.getParameters().containsKey(IS_ARCHIVE_PROP)) {
        // Boolean.valueOf yields true only for "true" in any case; any other value, a missing key
        // or an exception such as a non-String value all leave the result false.
        isArchive = Boolean.valueOf((String)context.getParameters().get(IS_ARCHIVE_PROP));
      }
    } catch (Exception e) {
      Trace.out(e);
    }
    return isArchive;
  }
  
  private InputStream getInputStream(ConfigContext context )
  {
    TarArchiveInputStream tarInStream = null;

    try
    {
        // Returns the tar stream itself, positioned at the first entry ending in ".xml" or ".XML",
        // so reads from it yield only that entry's bytes and the caller must close it; other
        // casings are skipped, and null is returned when nothing matches or the parameter is
        // absent.
        if( context.getParameters() != null &&  context.getParameters().containsKey( METADATA_FILE_PROP ) )
        {
          String tarFileName = ( String ) context.getParameters().get( METADATA_FILE_PROP );

          InputStream is =  new GZIPInputStream( new FileInputStream( tarFileName ) );
          
          tarInStream = new TarArchiveInputStream( is );
          ArchiveEntry tarEntry = tarInStream.getNextEntry();

          while( tarEntry != null )
          {
            Trace.out( "check " + tarEntry.getName() );
            if( tarEntry.getName().endsWith( ".xml" ) || tarEntry.getName().endsWith( ".XML" ) )
            {
              return tarInStream;
            }
            tarEntry = tarInStream.getNextEntry();
          }
       }
    }
    catch( Exception e )
    {
        Trace.out( e );
        // After a failure the partially opened stream is closed and null is returned.
        if( tarInStream != null ) {
          try {
            tarInStream.close();
          } catch (Exception e2) {
            tarInStream = null;
          }
        }
    }
    return null;
  }

  private Reader getReader(ConfigContext context ) {
    Reader reader = null;

    try 
    {
      // The file path parameter wins over the inline custom XML; any exception while opening is
      // traced and null is returned.
      if( context.getParameters() != null &&  context.getParameters().containsKey( METADATA_FILE_PROP ) ) {

        String metadataFilePath = ( String ) context.getParameters().get( METADATA_FILE_PROP );
        File metadataFile  = new File(metadataFilePath);
        reader = new FileReader(metadataFile);

      } else {

        String metadataXML = context.getCustomData().getCustomXML();
        reader = new StringReader(metadataXML);
      }
  } catch (Exception e) {
      Trace.out(e);
  }
    return reader;
  }
}
