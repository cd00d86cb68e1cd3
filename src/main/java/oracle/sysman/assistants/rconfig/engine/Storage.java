package oracle.sysman.assistants.rconfig.engine;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import oracle.cluster.common.SoftwareModuleException;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;
import oracle.sysman.assistants.rconfig.util.RConfigResource;
import oracle.sysman.assistants.rconfig.util.XMLHelper;
import oracle.sysman.assistants.util.CommonUtils;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.hasi.HAASMUtils;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

import org.xml.sax.Attributes;

/**
 * Storage used by a RAC database. Holds the target locations read from the
 * configuration and caches the storage settings of the existing database
 * queried through SQL.
 */
public class Storage implements ConfigElement
{

	/**
	 * ASM storage type
	 */
	public static final String    ASM                        = "ASM";
	/**
	 * CFS
	 */
	public static final String    CFS                        = "CFS";
	/**
	 * RAW
	 */
	public static final String    RAW                        = "RAW";
	/**
	 * Log_archive_dest type
	 */
	public static final String    LOG_ARCHIVE_DEST_TYPE      = "LOG ARCHIVE DEST";
	/**
	 * Datafile type
	 */
	public static final String    DATA_FILE_TYPE             = "Data File";
	/**
	 * spfile type
	 */
	public static final String    SPFILE_TYPE                = "SP File";
	/**
	 * Recovery File Type
	 */
	public static final String    RECOVERY_FILE_TYPE         = "Recovery Area";

	/***
	 * Storage Type. Could be ASM, Raw or CFS
	 */
	private String                _storageType               = null;

	/**
	 * DatafilesLocation.
	 */
	private String                _datafilesLocation         = null;

	/**
	 * Recovery Area Location
	 */

	private String                _recoveryLocation          = null;

	/**
	 * Existing Data Area
	 */
	private String                _currentDataArea           = null;

	/*
	 * Existing Recovery Area
	 */
	private String                _currentRecoveryArea       = null;

	/**
	 * SPFile current location
	 */
	private String                _currentSPFileLoc          = null;
	/**
	 * ClusterCmd
	 */
	private ClusterCmd            _clusterCmd                = null;

	/**
	 * Array containing redo logs for this database
	 */
	private String[][]            _redoLogs                  = null;

	private String[]              _undoTbs                   = null;

	private String[][]            _undoLogs                  = null;

	private String[]              _redoGroups                = null;

	private String[]              _redoThreads               = null;
	/**
	 * Highest redo log group number
	 */
	private int                   _maxGrp                    = 0;
	/**
	 * List containing all Online Log Destinations
	 */
	private List                  _onlineLogDest             = new LinkedList();

	/**
	 * String array containing log_archive_dest params and values that use the recovery area
	 */
	private String[][]			  _logArchiveDestsUsingRecoveryArea = null;
	
	/**
	 * Whether data transfer is required
	 */
	private boolean				  _isDataTransferRequired = false;

	/**
	 * Constructor
	 * 
	 * @param type -
	 *            String type Storage type. One of clustered file system (CFS),
	 *            raw, or ASM
	 */
	Storage(String type)
	{
		_storageType = type;

	}

	/**
	 * Handles the start of a child element. Only the target database area and
	 * target recovery area elements are handled by this storage.
	 * 
	 * @param uri -
	 *            String URI name
	 * @param localName -
	 *            String name
	 * @param qName -
	 *            String names
	 * @param attributes -
	 *            Attributes xml attributes
	 * @param chData -
	 *            String character data
	 * @return this storage for the handled elements, null otherwise
	 */
	@Override
	public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes, String chData)
	{

		if (localName.equals("TargetDatabaseArea")
				|| localName.equals("TargetFlashRecoveryArea"))
			return this;
		else
			return null;
	}

	/**
	 * Records the target database area or recovery area and initializes the
	 * storage resources
	 */
	@Override
	public void endChild(String uri, String localName, String name,
			String chData)
	{

		if (localName.equals("TargetDatabaseArea"))
		{

			if (chData != null && chData.length() > 0) _datafilesLocation = chData;

		}
		else if (localName.equals("TargetFlashRecoveryArea"))
		{
			if (chData != null && chData.length() > 0) _recoveryLocation = chData;

		}

		initialize();

	}

	/**
	 * Initializes storage resources
	 */
	private void initialize()
	{
		// initializes ClusterCmd on local node
		_clusterCmd = new ClusterCmd();

	}

	/**
	 * Set the path for Password file
	 * 
	 * @param rac
	 * @return String location used for the password file
	 */
	public String getLocationForSPAndPasswordFile(RAC rac)
	{
		String dataFileLocation = null;

		DBInstance dbinstance = rac.getExistingDBInstance();
		try
		{
			StepSQLInterface old_sql_engine = dbinstance.getSQLEngine();

			// /get controlfile locations

			String ctlfiles[] = null;

			ctlfiles = old_sql_engine
					.executeQuery("Select name from v$controlfile");

			//get the location of the data file location
			//First get it from the data file location in xml.
			//else get the current data file location

			dataFileLocation = getDataFilesLocation();
			if ((dataFileLocation != null
					&& (dataFileLocation == null || !dataFileLocation.trim()
							.equals(""))))
			{
				Trace.out("setting pwd file location " + dataFileLocation);
				rac.setPasswordFileLocation(dataFileLocation);
			}
			else
			{

				dataFileLocation = getCurrentDataArea() != null ? getCurrentDataArea()
						: new File(ctlfiles[0]).getParent();

				if (dataFileLocation.startsWith("+"))
				{
					dataFileLocation = extractDiskGroup(dataFileLocation, true)
							+ "/" + dbinstance.getDBUniqueName();
				}
				Trace.out("setting ASM pwd file location " + dataFileLocation);
				rac.setPasswordFileLocation(dataFileLocation);
			}

		}
		catch (SQLFatalErrorException ie)
		{
			Trace.out("exception determining area for password file "
					+ ie.getMessage());

		}
		catch (InvalidConfigurationException ice)
		{
			Trace.out("exception determining area for password file "
					+ ice.getMessage());
		}
		catch (InterruptedException ire)
		{

			Trace.out("exception determining area for password file "
					+ ire.getMessage());
		}

		return dataFileLocation;

	}

	/**
	 * Caches the storage settings of the existing database like the spfile,
	 * data area, recovery area, online log destinations, redo logs and undo
	 * tablespaces.
	 * 
	 * @param dbinstance
	 *            DBInstance
	 * @throws InvalidConfigurationException
	 */
	public void cacheExistingStorage(DBInstance dbinstance)
			throws InvalidConfigurationException
	{
		try
		{
			StepSQLInterface old_sql_engine = dbinstance.getSQLEngine();

			// get information regarding all interesting parameters
			String res[][] = old_sql_engine
					.getResultFromQuery("select name, decode( value, null,'  ', value) from V$PARAMETER "
							+ "WHERE name in  ( 'spfile', 'db_create_file_dest', "
							+ "'db_recovery_file_dest',  "
							+ "'db_create_online_log_dest_1', "
							+ "'db_create_online_log_dest_2', "
							+ "'db_create_online_log_dest_3',  "
							+ "'db_create_online_log_dest_4', "
							+ "'db_create_online_log_dest_5') ", 2);

			for (int i = 0; i < res.length; i++)
			{
				if (res[i].length >= 2)
				{
					if (res[i][0].trim().equalsIgnoreCase("spfile"))
					{
						setCurrentSPFileLocation(res[i][1]);
					}

					if (res[i][0].trim().equalsIgnoreCase(
							"db_create_file_dest"))
					{
						setCurrentDataArea(res[i][1]);
					}
					if (res[i][0].trim().equalsIgnoreCase(
							"db_recovery_file_dest"))
					{
						setCurrentRecoveryArea(res[i][1]);
					}
					if (res[i][0].trim().equalsIgnoreCase(
							"db_create_online_log_dest_1"))
					{
						addOnlineLogDest(res[i][1]);
					}
					if (res[i][0].trim().equalsIgnoreCase(
							"db_create_online_log_dest_2"))
					{
						addOnlineLogDest(res[i][1]);
					}
					if (res[i][0].trim().equalsIgnoreCase(
							"db_create_online_log_dest_3"))
					{
						addOnlineLogDest(res[i][1]);
					}
					if (res[i][0].trim().equalsIgnoreCase(
							"db_create_online_log_dest_4"))
					{
						addOnlineLogDest(res[i][1]);
					}
					if (res[i][0].trim().equalsIgnoreCase(
							"db_create_online_log_dest_5"))
					{
						addOnlineLogDest(res[i][1]);
					}

				}
			}

			_redoLogs = old_sql_engine
					.getResultFromQuery("select lf.member, l.group#, l.thread#, l.bytes, lf.type from "
							+ "v$log l, v$logfile lf where l.group# = lf.group# and l.thread# = 1  UNION "
							+ "select lf.member, l.group#, l.thread#, l.bytes, lf.type from v$standby_log l, "
							+ "v$logfile lf where l.group# = lf.group# and l.thread# <= 1  order by 3, 2",
							5);

			/*
			 * highest log group number in use
			 */
			String result[] = old_sql_engine
					.executeQuery("select max(GROUP#) from v$logfile");

			_maxGrp = Integer.parseInt(result[0]);

			_redoGroups = old_sql_engine
					.executeQuery("select lf.group# from v$log l, v$logfile lf where l.group# = lf.group# and l.thread# = 1  UNION "
							+ "select lf.group# from v$standby_log l, v$logfile lf where l.group# = lf.group# and l.thread# <= 1  order by 1 ");

			_redoThreads = old_sql_engine
					.executeQuery("select distinct thread# from v$log ");

			// /get undologfiles inf
			_undoLogs = old_sql_engine
					.getResultFromQuery(
							"select (d.bytes/1024)  AS filesize, d.tablespace_name AS tbs, d.autoextensible AS autoexend, d.file_name as file_name from "
									+ "sys.dba_data_files d, dba_tablespaces t where  t.tablespace_name = d.tablespace_name and contents='UNDO'",
							4);

			_undoTbs = old_sql_engine
					.executeQuery("select tablespace_name from dba_tablespaces " +
									"where contents='UNDO' order by  tablespace_name");

		}
		catch (Exception e)
		{
			Trace.out(e);
			throw new InvalidConfigurationException(e);
		}
		finally
		{
			if (dbinstance != null)
			{

				dbinstance.done();
			}
		}

	}

	/**
	 * Returns the array containing all redo logs
	 * 
	 * @return String[][] Array containing redo logs
	 */
	public String[][] getRedoLogs()
	{
		return _redoLogs;
	}

	/**
	 * Returns the array containing all redo log groups
	 * 
	 * @return String[] Array containing redo log groups
	 */
	public String[] getRedoGroups()
	{
		return _redoGroups;
	}

	/**
	 * Returns the array containing all redo threads
	 * 
	 * @return String[] Array containing redo threads
	 */
	public String[] getRedoThreads()
	{
		return _redoThreads;
	}

	/**
	 * Returns the array containing all undo logs
	 * 
	 * @return String[][] Array containing undo logs
	 */
	public String[][] getUndoLogs()
	{
		return _undoLogs;
	}

	/**
	 * Returns the array containing all undo tbs
	 * 
	 * @return String[] Array containing undo tbs
	 */
	public String[] getUndoTbs()
	{
		return _undoTbs;
	}

	/**
	 * Returns the max available group number
	 * 
	 * @return int Max available group number
	 */
	public int getMaxRedoGroupNumber()
	{
		return _maxGrp;
	}

	/***
	 * Nothing to create for storage
	 */
	void create()
	{
		// dummy create not needed

	}

	/**
	 * Returns the short type name of the storage instance.
	 * 
	 * @return String one of ASM, CFS or RAW
	 */
	public String getType()
	{

		return _storageType;
	}

	/**
	 * Returns the datafile location specified in the input configuration
	 * 
	 * @return String datafile location
	 */
	public String getDataFilesLocation()
	{

		return _datafilesLocation;
	}

	/**
	 * Returns the Recovery area location specified in the input configuration
	 * 
	 * @return String recovery area location
	 */
	public String getRecoveryAreaLocation()
	{

		return _recoveryLocation;

	}

	/**
	 * Sets the current data area
	 */
	public void setCurrentDataArea(String area)
	{

		_currentDataArea = (area == null || area.length() == 0) ? null : area
				.trim();

		Trace.out("Current Data Area set to=" + _currentDataArea);

	}

	/**
	 * Returns the current data area after invocation of cacheExistingStorage
	 * method
	 */
	public String getCurrentDataArea()
	{
		return _currentDataArea;

	}

	/**
	 * Sets the current recovery area
	 */
	public void setCurrentRecoveryArea(String area)
	{
		_currentRecoveryArea = (area == null || area.length() == 0) ? null
				: area.trim();
		Trace.out("Current Recovery Area set to=" + _currentRecoveryArea);
	}

	/**
	 * Returns the current recovery area after invocation of cacheExistingStorage
	 * method
	 */
	public String getCurrentRecoveryArea()
	{
		return _currentRecoveryArea;
	}

	/**
	 * Sets whether data transfer is required or not
	 * @param isDataTransferRequired boolean
	 */
	public void setDataTransferRequired(boolean isDataTransferRequired) {
		_isDataTransferRequired = isDataTransferRequired;
	}
	
	/**
	 * Returns whether data transfer is required or not
	 */
	boolean isDataTransferRequired()
	{

		if ((getDataFilesLocation()) == null) return false;

		String dfLocation = getCurrentDataArea();

		if (dfLocation != null) dfLocation = dfLocation.trim();

		Trace.out("getDataFilesLocation()" + getDataFilesLocation()
				+ " dfLocation" + dfLocation);

		if (getDataFilesLocation() != null && dfLocation != null
				&& dfLocation.equals(getDataFilesLocation()))
		{
			_isDataTransferRequired = false;
		}
		else if ((getDataFilesLocation()) != null)
		{
			_isDataTransferRequired = true;
		}
		return _isDataTransferRequired;

	}
		
	/**
	 * Returns whether the recovery area has to be transferred
	 * 
	 * @return boolean whether a transfer of recovery area is needed
	 */
	boolean isRecoveryAreaTransferRequired()
	{

		Trace.out("Current RecoveryArea=" + _currentRecoveryArea);

		return getRecoveryAreaLocation() != null
				&& _currentRecoveryArea != null
				&& _currentRecoveryArea.trim().length() != 0
				&& !_currentRecoveryArea.equals(getRecoveryAreaLocation());

	}

	/**
	 * Returns whether Raw storage is used
	 * 
	 */
	boolean isRaw()
	{

		return false;
	}

	/**
	 * @return whether to configure db for oracle mananged files or not
	 */
	boolean isOMF()
	{
		return ((getDataFilesLocation() != null) || getCurrentDataArea() != null);
	}

	/**
	 * Has the database being configured for OMF ?
	 */
	boolean wasOMF()
	{
		return (getCurrentDataArea() != null || getType().equals(ASM));
	}

	/**
	 * Returns the free disk space available on the specified storage location
	 * on a specified node of the cluster.
	 * 
	 * @param localNode -
	 *            String, a specific node of the cluster
	 * @param location -
	 *            String, a directory on the file system
	 * @return long the free disk space
	 * @throws ClusterException
	 * @throws InvalidConfigurationException
	 */
	public long getFreeDiskSpace(String localNode, String location)
			throws InvalidConfigurationException, ClusterException
	{

		return _clusterCmd.getFreeSpace(localNode, location);

	}

	/***************************************************************************
	 * Extracts the disk group name from the path specified. If retainPlus is
	 * true it returns the disk group including the +, else, the + is dropped.
	 * If the path contains no +, an InvalidConfigurationException is thrown.
	 **************************************************************************/
	public static String extractDiskGroup(String path, boolean bRetainPlus)
			throws InvalidConfigurationException
	{
		// if argument is null just return null .. let higher layers handle
		if (path == null) return null;
		int indexPlus = path.indexOf("+"); // first plus
		// not a disk group
		if (indexPlus == -1) throw new InvalidConfigurationException(path + " "
				+ RConfigResource.getString("DISKGROUP_NAME_NOT_VALID"));
		int indexSep = path.indexOf("/", indexPlus);
		if (indexSep == -1)
		{
			// on windows it may use \ as the separator
			indexSep = path.indexOf("\\", indexPlus);
		}
		Trace.out("index of /=" + indexSep);
		if (indexSep == -1) indexSep = path.length();

		String retVal = null;
		if (bRetainPlus)
		{
			retVal = path.substring(indexPlus, indexSep);

		}
		else
		{ // get the string after the + sign
			retVal = path.substring(indexPlus + 1, indexSep);
		}
		Trace.out("Extracted Value=" + retVal);
		return retVal;
	}

	/**
	 * Adds online log destinations (db_create_online_log_dest_n) location in case
	 * of OMF
	 * 
	 * @param onlineLogDest
	 */
	public void addOnlineLogDest(String onlineLogDest)
	{

		if (onlineLogDest == null || onlineLogDest.trim().length() == 0) return;
		this._onlineLogDest.add(onlineLogDest);

	}

	/**
	 * Returns list of online log destinations in case of OMF
	 * 
	 * @return List of online log destinations in case of OMF
	 */

	public List getOnLineLogDests()
	{
		return this._onlineLogDest;
	}

	/**
	 * Returns the current SPFile location after invocation of
	 * cacheExistingStorage method
	 */
	public String getCurrentSPFileLocation()
	{
		return _currentSPFileLoc;
	}

	/**
	 * Sets the current SPFile Location
	 */
	public void setCurrentSPFileLocation(String spfileloc)
	{
		this._currentSPFileLoc = spfileloc;
	}

	/**
	 * Returns the destination location for the DG broker files
	 * 
	 * @param dbinstance
	 *            DBInstance
	 * @return String location
	 * @throws SQLFatalErrorException,
	 *             InterruptedException
	 */
	public String getDestBrokerFileLocation(DBInstance dbinstance)
			throws SQLFatalErrorException, InterruptedException
	{

		String dataFileLocation = getDataFilesLocation() != null ? getDataFilesLocation()
				: getCurrentDataArea();

		Trace.out("Datafile destination: " + dataFileLocation);

		if (dataFileLocation == null)
		{
			// get controlfile locations

			Trace.out("Defaulting to control file location as Database Area is not set");

			String ctlfiles[] = null;

			ctlfiles = dbinstance.getSQLEngine().executeQuery(
					"Select name from v$controlfile");
			dataFileLocation = new File(ctlfiles[0]).getParent();

		}

		// required, for asm, we need the OMF file structure
		if (dataFileLocation != null && dataFileLocation.startsWith("+"))
		{
			dataFileLocation = dataFileLocation.split("/")[0] + "/"
					+ dbinstance.getDBUniqueName();
		}

		Trace.out("DG Broker file destination: " + dataFileLocation);

		return dataFileLocation;
	}

	/**
	 * Finds if broker files are on Shared Storage .. ASM files are skipped
	 * 
	 * @param nodelist
	 * @param localnode
	 * @param instance
	 * @return false if a broker file lies outside ASM on storage that is not
	 *         shared, true otherwise
	 * @throws InvalidConfigurationException
	 */
	public boolean checkDGBrokerFiles(String[] nodelist, String localnode,
			DBInstance instance) throws InvalidConfigurationException
	{
		try
		{
			// if dg broker is not being started ... all done; continue
			if (!instance.getBrokerStart().equalsIgnoreCase("TRUE")) { return true; }

			String dgFile1 = instance.getBrokerConfigFile1();
			String dgFile2 = instance.getBrokerConfigFile2();

			// nothing to check if neither file is in ASM and neither exists yet
			if (dgFile1 != null && !dgFile1.startsWith("+") && dgFile2 != null
					&& !dgFile2.startsWith("+") && !new File(dgFile1).exists()
					&& !new File(dgFile2).exists()) { return true; }

			// get the dir structure of the config files before their name
			if (instance.getBrokerConfigFile1() != null
					&& instance.getBrokerConfigFile2() != null)
			{
				String file1 = new File(instance.getBrokerConfigFile1())
						.getParent();
				String file2 = new File(instance.getBrokerConfigFile2())
						.getParent();

				Trace.out("Checking DG broker file " + file1);
				Trace.out("Checking DG broker file " + file2);
				if (((file1.startsWith("+") || oracle.sysman.assistants.util.Storage
						.isSharedPath(file1, nodelist, localnode)) && (file2
						.startsWith("+") || oracle.sysman.assistants.util.Storage
						.isSharedPath(file2, nodelist, localnode))))
				{
					Trace.out("DG broker files on shared storage");
					return true;
				}
				else
				{
					Trace.out("DG broker files shared storage"); return false; }
			}
			else
			{
				Trace
						.out("DG broker files are null, ignoring error");
				return true;
			}
		}
		catch (oracle.ops.mgmt.cluster.SharedDeviceException sed)
		{
			throw new InvalidConfigurationException(sed);

		}
		catch (oracle.ops.mgmt.cluster.InvalidNodeListException sed)
		{
			throw new InvalidConfigurationException(sed);

		}

	}

	/**
	 * Checks that the given files are accessible from all nodes: ASM files
	 * need ASM running and the disk group mounted, other files have to be
	 * shared or exist on all nodes.
	 * 
	 * @return String, the LOCAL_STORAGE_SHARED message if all files are
	 *         accessible, an error message otherwise
	 * @throws InvalidConfigurationException
	 */
	static String areFilesAccessible(String localStorageType,
			String[] all_files, String fileType, String[] nodeList,
			String localNode, boolean checkShared, String requestName)
			throws InvalidConfigurationException
	{
		try
		{
			if (localStorageType.equals(RAW))
			{
				Trace.out("localStorageType as passed to this api="
						+ localStorageType);
				return RConfigResource.getString("LOCAL_STORAGE_SHARED");
			}
			for (int f = 0; f < all_files.length; f++)
			{

				Trace.out("Checking file:" + all_files[f]);
				String fileToCheck = all_files[f];

				if (all_files[f] == null || all_files[f].length() == 0)
				{
					continue;
				}
				if (fileToCheck != null)
				{
					if (fileToCheck.toUpperCase().startsWith("LOCATION"))
					{
						/*
						 * drop the LOCATION prefix and the character following it
						 */
						fileToCheck = fileToCheck.substring(
								"LOCATION".length() + 1, fileToCheck
										.length());
					}
					else if (fileToCheck.toUpperCase().startsWith(
							"SERVICE"))
					{
						/*
						 * Service does not need to be checked at this point
						 */
						continue;
					}
				}
				if (!fileToCheck.trim().startsWith("+"))
				{
					localStorageType = CFS;
				}
				else
				{
					localStorageType = ASM;
				}

				Trace.out("localStorageType=" + localStorageType);
				if (localStorageType.equals(ASM))
				{

					String[] asmNodes = new String[0];

					new Version();

					Trace.out("Get ASM Nodes");
					HAASMUtils asmUtils = null;
					try
					{
						asmUtils = new HAASMUtils(null);
						asmNodes = asmUtils.getRunningNodes(true);
					}
					catch (SoftwareModuleException e)
					{
						Trace
								.out("Unable to retrieve nodes where ASM is running.");
						Trace.out(e.getMessage());
					}
					
					if (asmNodes != null)
						Trace.out("Nodes having asm instances="
								+ asmNodes.length);

					if (asmNodes == null || asmNodes.length <= 0)
					{
						return RConfigResource
								.getString("ASM_INSTANCES_NOT_CONFIGURED");
					}

					if (requestName != null
							&& requestName.equalsIgnoreCase("AddInstanceToRAC"))
					{
						// in ASM we can add instance on a node on which ASM is
						// not running
					}
					else
					{

						// check ASM is running on all nodes where user intend
						// to configure new database

						List asmList = Arrays.asList(asmNodes);
						for (int n = 0; n < nodeList.length; n++)
						{
							if (!CommonUtils.isListContainsNodeIgnoreCase(
									asmList, nodeList[n]))
							{
								return RConfigResource
										.getString("ASM_INSTANCE_NOT_RUNNING_NODE")
										+ nodeList[n];
							}
						}
					}

					String dg_file = fileToCheck;
					Trace.out(3, "DiskGroup for Files="
							+ dg_file);

					if (dg_file.length() != 0)
					{
						try
						{
							String diskgroup = extractDiskGroup(dg_file, false);
							ASMUtils.getASMUtils().validateDiskGroup(
									diskgroup);

							HAASMUtils haAsmUtils = new HAASMUtils(null);
							if (!haAsmUtils.isDiskGroupMounted(diskgroup,
									nodeList))
							{
								return diskgroup
										+ " "
										+ RConfigResource
												.getString("DISKGROUP_NOT_MOUNTED");
							}

						}
						catch (SoftwareModuleException ae)
						{
							throw new InvalidConfigurationException(ae);
						}
						catch (oracle.sysman.assistants.util.hasi.HAException ae)
						{
							throw new InvalidConfigurationException(ae);
						}
						catch (oracle.sysman.assistants.util.InstanceAccessException ae)
						{
							throw new InvalidConfigurationException(ae);
						}

					}
				}

				// Checking for clusterfilesystem type
				else if (localStorageType.equals(CFS))
				{

					String file = fileToCheck;
					// Check if the file is in shared path
					if (checkShared)
					{

						if (!oracle.sysman.assistants.util.Storage
								.isSharedPath(file, nodeList, localNode))
						{

							return file + " " + fileType
									+ " is not shared across all nodes in the cluster";
						}
					}
					else if (!oracle.sysman.assistants.util.Storage.isExists(
							nodeList, file))
					{
						// check existence of parent for interested files
						boolean exists = false;
						if (fileType.equals(LOG_ARCHIVE_DEST_TYPE))
						{
							if (!file.startsWith(File.separator))
							{
								// relative path
								Trace.out(3,
										"Log arch dest is relative path: "
												+ file);
								exists = true;
							}
							else
							{
								String nfile = new File(file).getParent();
								if (nfile != null
										&& oracle.sysman.assistants.util.Storage
												.isExists(nodeList, nfile))
								{
									Trace
											.out(3,
													"Log arch dest parent exists: "
															+ nfile);

									exists = true;
								}
							}
						}

						if (!exists)
						{
							return file
									+ " "
									+ fileType
									+ " does not exist on all nodes in the cluster";
						}
					}
				}

			}
		}
		catch (oracle.ops.mgmt.cluster.SharedDeviceException sed)
		{
			throw new InvalidConfigurationException(sed);

		}
		catch (oracle.ops.mgmt.cluster.InvalidNodeListException sed)
		{
			throw new InvalidConfigurationException(sed);

		}
		catch (ClusterException sed)
		{
			throw new InvalidConfigurationException(sed);

		}

		return RConfigResource.getString("LOCAL_STORAGE_SHARED");
	}
	
	/**
	 * Set back the log archive dests to their old values
	 * in context of recovery area
	 * @param sql_engine
	 * @throws SQLFatalErrorException
	 * @throws InterruptedException
	 */
	public void setLogArchiveDestsBack(StepSQLInterface sql_engine) 
		throws SQLFatalErrorException, InterruptedException {
		for(int i=0; 
			(_logArchiveDestsUsingRecoveryArea != null && 
			 i<_logArchiveDestsUsingRecoveryArea.length); i++) {
			
			// the pairs have log_archive_dest_n name and value located at location 0 and 1
			sql_engine.executeSql(new StringBuilder()
				.append("alter system set ")
				.append(_logArchiveDestsUsingRecoveryArea[i][0])
				.append("=")
				.append(_logArchiveDestsUsingRecoveryArea[i][1])
				.append(" scope=spfile")
				.append(" sid=")
				.append(XMLHelper.getQuotedValue("*"))
				.toString());
		}
	}
	
	/**
	 * Returns the log archive dests that use recovery area  
	 * @return String[][] log_archive_dest names and values
	 */
	public String[][] getLogArchiveDestsUsingRecoveryArea() {
		return _logArchiveDestsUsingRecoveryArea;
	}
	
	/**
	 * Sets the log archive dests from recovery area 
	 * @param archDests
	 */
	public void setLogArchiveDestsUsingRecoveryArea(String[][] archDests) {
		if (archDests == null) {
			return;
		}
		
		_logArchiveDestsUsingRecoveryArea = new String[archDests.length][2];
		for(int i=0; i<archDests.length; i++) {
			_logArchiveDestsUsingRecoveryArea[i] = 
				XMLHelper.mergeSqlValueWithSpace(archDests[i]);
		}
	}
	

}
