/*
 * Supplies the English text for RConfig's checks, errors and progress steps as a Java resource
 * bundle, keyed by fixed string identifiers. Code looks a message up by key through the standard
 * ResourceBundle methods, and ListResourceBundle calls getContents to build the key-to-text table
 * it searches. The table is filled once from the static array and reused for later lookups. Some
 * texts still hold placeholders or end in a colon and a space, so the string returned is only the
 * pattern and must be completed before it is shown.
 */
package oracle.sysman.assistants.rconfig.util;

import java.util.ListResourceBundle;

/**
 * The MessageList class returns the list of message Strings used by RConfig.
 */
public class MessageList extends ListResourceBundle
{

  /**
   * Each row is a pair: a String key, then its message. ListResourceBundle needs that exact
   * two-element shape, and a null key or value makes it throw when it builds its table. Keys match
   * exactly and are case-sensitive, so keys with spaces such as "SAME INSTANCES" must be asked for
   * with the spaces as written. A key that is not here makes getString or getObject throw
   * MissingResourceException rather than return null. Keys that appear more than once, such as
   * ASM_INSTANCE_NOT_EXIST, CONFIGURED_FOR_INSTANCES and MORE_NODE_SELECTED_FOR_STANDBY, keep just
   * one value, because the table holds one entry per key. Patterns like "{0} port is not
   * available..." use MessageFormat-style indexes. These are not filled in here, so a caller that
   * prints the raw string shows the braces. A message with {1} used twice, as in
   * NOT_ENOUGH_UNDO_FOR_STANDBY, takes the same argument in both places.
   */
  static final Object[][] contents = {

      {"ASM_DISKGROUP_NOT_MOUNTED_FOR_DBAREA",
          "The ASM diskgroup specified for the datafiles is not mounted."},
      {"DISKGROUP_NOT_MOUNTED", "The specified diskgroup is not mounted."},
      {"RECOVERY_AREA_NOT_SHARED",
          "The Fast Recovery Area is not on a shared storage."},
      {"OPTIONS_NOT_DETERMINED",
          "RConfig could not determine if the target oracle home has Real Application Clusters (RAC) option turned ON or not."},
      {"DATAFILES_LOCATION_NOT_SHARED",
          "The datafiles location is not on a shared storage."},
      {"DATAFILES_LOCATION_NOT_WRITABLE",
          "Cannot write to the specified datafiles location."},
      {"RECOVERY_AREA_NOT_WRITABLE",
          "Cannot write to the specified Fast Recovery Area."},
      {"INSUFFICIENT_DATAFILES_AREA",
          "The datafiles location specified for shared storage has insufficient space. Please specify a different storage location."},
      {"INSUFFICIENT_RECOVERY_AREA",
          "The location for Fast Recovery Area has insufficient space. Please specify a different storage location."},
      {"LOCAL_STORAGE_SHARED",
          "The current storage used for single-instance database is shared across selected nodes."},
      {"LOCAL_STORAGE_RECOVERY_NOT_SHARED",
          "The current storage used for fast recovery area is not shared across all nodes. Specify a shared location that is accessible from all nodes of the cluster."},
      {"LOCAL_STORAGE_DATAFILES_NOT_SHARED",
          "The current storage used for datafiles is not shared across all nodes. Specify a shared location that is accessible from all nodes of the cluster."},
      {"ASM_INSTANCE_NOT_EXIST", "ASM Instance does not exist."},
      {"ASM_INSTANCE_NOT_ENABLED", "ASM Instance is not enabled."},
      {"ASM_INSTANCE_NOT_RUNNING", "ASM Instance is not running."},
      {"ASM_INSTANCE_NOT_RUNNING_NODE",
          "ASM Instance is not running or configured on node: "},
      {"ASM_INSTANCES_NOT_CONFIGURED",
          "ASM Instances are not running or configured on this cluster. "},
      {"UNDO_MGMT_FAILURE", "Set Undo_Management Parameter to AUTO."},
      {"CRS_DB_VERSION_CHECK_FAILED",
          "The CRS and Database Version is invalid. Required 10.2.0.0 Version."},
      {"CLUSTER_NOT_CONFIGURED_ON_NODE",
          "Grid Infrastructure is either not configured or not running on nodes: "},
      {"CLUSTER_NOT_CONFIGURED_ON_NODES_BC",
          "Leaf nodes \"{0}\" cannot be specified for Administrator-Managed RAC conversion. Remove the leaf nodes and try again."},
      {"CSS_NOT_CONFIGURED_FOR_RAC", "CSS is not configured on node: "},
      {"CANNOT_ACCESS_NODE", "Cannot access node: "},
      {"CRS_VERSION_NOT_VALID",
          "CRS Version is invalid. Required 10.2.0.0 Version."},
      {"CLUSTER_CREATED", "The cluster is already created."},
      {"INSTANCE_ALREADY_EXISTS",
          " {0} instance already exists. Please use a different Prefix."},
      {"ALL_LISTENERS_UP",
          "ALL Nodes have CRS Listeners Configured and Running."},
      {"LISTENER_NOT_RUNNING_ON_NODES",
          "CRS Listener is not configured or is not running on nodes: "},
      {"LISTENER_DOWN",
          "The CRS Listener resource is not running on node: "},
      {"LISTENER_NOT_CONFIGURED",
          "The CRS Listener resource is not configured on all nodes of the cluster."},
      {"PORT_NOT_AVAILABLE",
          "{0} port is not available on all nodes of the cluster."},
      {"NODES_NOT_ALIVE", "Some Nodes in the nodelist are not available."},
      {"LOCALNODE_FIRST",
          "Please specify localNode {0} as first node in the NodeList."},
      {"EMPTY_NODELIST", "NodeList is empty."},
      {"LOCALNODE_NOT_PRESENT",
          "Node that has single instance database running should be specified in the NodeList. Please specify node {0} as part of NodeList."},
      {"ONLY_ONE_NODE_SUPPORTED",
          "Only one node is supported for adding or  deleting the database instance."},
      {"CANNOT_DELETE_LAST_INSTANCE",
          "The last database instance for RAC Database cannot be deleted. Please delete the database itself."},
      {"INSTANCE_DOES_NOT_EXIST",
          "The database instance {0} to be deleted does not exist."},
      {"SPECIFY_INSTANCE TO BE DELETED",
          "Specify the name of the database instance to be deleted on node {0}."},
      {"SAME INSTANCES",
          "The database instance cannot delete itself. Please specify different value for Existing Database Instance used to perform delete operation and the instance to be deleted."},
      {"INSTANCE_ADDED",
          "The database instance {0} has been added to the Cluster Database."},
      {"INSTANCE_DELETED",
          "The database instance {0} has been deleted from the Cluster Database."},
      {"ASM_DISKGROUP_NOT_MOUNTED_FOR_RECOVERYAREA",
          "The ASM diskgroup is not mounted for the fast recovery area."},
      {"DISKGROUP_NAME_NOT_VALID",
          "The diskgroup name is not Valid. Specify a string starting with '+' as valid diskgroup name."},
      {"INVALID_PREFIX",
          "The instance prefix is invalid. Give a prefix with maximum 8 characters."
              + "It may be different from SID of existing single-instance database."},
      {"INVALID_ROLE",
          "The database user role used to perform this operation is invalid. Only users with SYSDBA Role can perform this operation."},
      {"EM_CONFIG_FAILURE",
          "EM Configuration failed with following exception:"},
      {"EMCA_SCRIPT_SUGGESTION",
          "You can try configuring converted cluster database in Enterprise Manager by running {0} script."},
      {"ASM_INSTANCE_NOT_EXIST",
          "Could not find Clustered ASM instance on node {0}. Make sure you have clustered ASM Instances running on all hosts."},

      // Conversion progress messages
      {"CONVERT_MSG",
          "Converting Database \"{0}\" to Cluster Database. Target Oracle Home: {1}. Database Role: {2}."},
      {"ADD_DATA_CONTROL_FILES", "Setting Data Files and Control Files"},
      {"ADD_INSTANCES",          "Adding Database Instances"},
      {"ADD_REDO_LOGS",          "Adding Redo Logs"},
      {"ENABLE_THREADS",         "Enabling threads for all Database Instances"},
      {"SET_TEMP_TABLESPACE",    "Setting TEMP tablespace"},
      {"ADD_UNDO_TBS",           "Adding UNDO tablespaces"},
      {"ADD_TRACE_FILES",        "Adding Trace files"},
      {"SET_FLASH_RECOVERY",     "Setting Fast Recovery Area"},
      {"UPDATE_ORATAB",          "Updating Oratab"},
      {"UPDATE_REGISTRY",        "Updating Registry"},
      {"CREATE_PWD_FILES",       "Creating Password file(s)"},
      {"CONFIGURE_LISTENERS",    "Configuring Listeners"},
      {"CONFIGURE_CRS_RESOURCE", "Configuring related CRS resources"},
      {"ADD_NET_SERVICES",       "Adding NetService entries"},
      {"START_CLUSTER_DB",       "Starting Cluster Database"},
      {"START_LISTENERS",        "Starting Listeners"},
      {"CONFIGURE_EM",           "Configuring converted database to be managed by Grid Control"},

      {"CLUSTER_NOT_CONFIGURED", "Clusterware is not configured"},
      {"CLUSTER_NOT_RUNNING",    "Clusterware is not running"},
      {"DB_SOFTWARE_NOT_PRESENT","Database Software is not present"},

      {"CONFIGURED_FOR_INSTANCES","Configured for database instances: "},

      {"CRS_VERSION_CHECK_FAILED",
          "The CRS Version is invalid. Required 10.2.0.0 Version and above."},
      {"CRS_11_VERSION_CHECK_FAILED",
          "The CRS Version is invalid. Required 11.0 Version and above."},
      {"ASM_DISCOVERYSTRING_NOT_SHARED",
          "ASM disk string [{0}] is/are not shared across nodes [{1}]."},
      {"SPFILE_NOT_SHARED",
          "SPFile is not in shared location."},
      {"SI_ASM_ALREADY_PRESENT",
          "Single instance ASM is already present on node(s) [{0}]. Make sure to remove these instances before proceeding."},
      {"CLUSTERED_ASM_ALREADY_PRESENT",
          "Clustered ASM is already configured on localnode."},

      {"CONFIGURED_FOR_INSTANCES", "Configured for database instances: "},

      // DG Support
      {"DG_BROKER_FILES_NOT_SHARED",
          "Data Guard broker is enabled on this physical standby database. "+
          "But the broker metadata files \"{0}\" are not on ASM storage. "+
          "To convert physical standby database to cluster database, the "+
          "Data Guard broker metadata files specified by database "+
          "parameters dg_broker_config_file1 and dg_broker_config_file2 "+
          "must be pre-configured on shared storage accessible from all "+
          "nodes in the cluster."},

      // convert to clustered ASM messages
      {"UPDATING_DISKGROUPS", "Updating Diskgroups"},
      {"ADD_ASM_INSTANCES", "Creating ASM Instances"},
      {"PROCESSING_PRECHECKS","Processing prechecks"},
      {"CREATING_STARTUP_FILE","Creating startup parameter files"},
      {"START_CLUSTER_ASM","Starting ASM instances"},
      {"MOUNT_DISKGROUPS","Mounting Diskgroups"},
      {"DEPENDENT_DATABASE_RUNNING","Database [{0}] is using the single instance ASM. Make sure to shutdown the database before proceeding."},
      {"DEPENDENT_DATABASES_RUNNING","Databases [{0}] are using the single instance ASM. Make sure to shutdown the databases before proceeding."},
      {"CONFIGURE_EM_ASM","Configuring converted ASM to be managed by Grid Control"},
      {"DISKGROUP_MOUNT_STATUS_PASS","Diskgroup {0} is mounted on instance(s) {1}."},
      {"DISKGROUP_MOUNT_STATUS_FAIL","Problems mounting this diskgroup on instance(s) {0}"},
      {"DISKGROUP_MOUNT_STATUS_ALL_FAIL","Problems mounting diskgroup {0} on instance(s) {1}"},
      {"DISKGROUP_NOMOUNT_STATUS","No diskgroups are mounted"},
      {"NO_ASM_ADMIN","To create ASM instance, you should have OS authentication enabled to connect as user with SYSASM system privilege. Refer to Install guide for details on how to enable OS Authentication for SYSASM."},

      // Standby support
      {"MORE_NODE_SELECTED_FOR_STANDBY",
          " The number of standby database instances cannot be more than the number of primary database instances."},

      // FSFO Support - DG
      {"FSFO_ENABLED_ERROR",
          "This database is a member of a Data Guard configuration that has fast-start failover enabled. Fast-start failover must be disabled in before converting database to RAC."},

      // MAX PROTECTION support
      {"MAX_PROTECTION_ENABLED_ERROR",
          "This database is a member of a Data Guard configuration that has maximum protection mode enabled. Maximum protection mode must be disabled before converting database to RAC."},

      {"DB_HOME_NOT_RAC_ENABLED","Oracle home is not a cluster database home. Make sure that oracle binary is linked with RAC option."},
      {"SOURCE_DB_VERSION_NOT_EQUALS_TARGET_DB_VERSION",
          "Source database version {0} and target database version {1} are different. Conversion is possible only when the versions are same"},

      {"ORATAB_PERMISSION", "File {0} not updatable on node {1}."},
      {"SCAN_LISTENER_NOT_RUNNING", "SCAN Listener is not running."},
      {"SCAN_LISTENER_NOT_EXIST", "SCAN Listener does not exist."},
      {"DEFAULT_LISTENER_NOT_RUNNING", "Default Listener is not running."},
      {"DEFAULT_LISTENER_NOT_EXIST", "Default Listener is not exist."},
      {"DEFAULT_LISTENER_NOT_CONFIGURED_IN_CRS_HOME", "Default Listener is not configured in Grid Infrastructure Home."},

      {"NO_DATA_MOVEMENT_FOR_STANDBY","Using a new Database Area and Recovery Area is not supported for physical standby database conversion. Existing database files and recovery area should already be on shared storage."},

      {"MORE_NODE_SELECTED_FOR_STANDBY",
          "The number of standby database instances cannot be more than the number of primary database instances."},

      // Undo tablespace assignment
      {"MAP_UNDO_TBS", "Assigning UNDO tablespaces to instances"},
      {"NOT_ENOUGH_UNDO_FOR_STANDBY", "This physical standby database has only {0} undo tablespace(s). Converting physical standby to a {1} node cluster database requires {1} pre-existing undo tablespaces. Since this is a physical standby database, you need to create additional undo tablespaces on primary database \"{2}\". The tablespace creation will subsequently occur on the physical standby database once the redo from the primary is applied. You can attempt conversion of this database to Cluster Database at that time. "},

      {"ASM_CONVERSION_NOT_SUPPORTED", "Starting 11.2 Database release ASM is always configured as clusterwide service in a cluster environment. ASM conversion is no longer a supported operation in RCONFIG."},

      {"EMPTY_SERVERPOOLLIST", "Server Pool List is empty."},

      {"SERVERPOOL_NOT_EXISTS", "Server Pool {0} does not exist."},

      {"LEGACY_SERVERPOOL_NOT_ALLOWED", "Server Pool {0} is Legacy type Sever Pool. Policy Managed databases can not use Legacy type Sever Pool."},

      {"CRSADMIN_ROLE_REQ", "You need to have CRSAdmin privileges to create a server pool."},

      {"NO_NODE_AVAILABLE", "No node is available for adding an instance because the database \"{0}\" already has instances on all nodes of the cluster."},

      {"INSTANCE_ALREADY_RUNNING_ON_NODE", "Already a database instance running on node \"{0}\". You cannot add more than one instance to a node."},

      {"ADD_DELETE_NOT_AVAILABLE_IN_POLICY_MANAGED_DB", "Database \"{0}\" is a  Policy Managed database. Add/Delete instance operations are not allowed on Policy Managed databases."},

      {"NEITHER_SIHA_NOR_CRS_HOME", "Oracle home \"{0}\"  cannot be used to create ASM"},

      {"DB_CENTRIC_SERVER_NOT_AVAILABLE", "Selected servers {0} are part of other Server pools, which may be hosting other databases. Selecting these servers may result in this database creation taking away servers from other server pools."},

      {"SERVICE_CENTRIC_SERVER_NOT_AVAILABLE_FOR_ALLOCATE", "Selected server pools do not have any servers assigned. Database instances may not come up after creation."},

      {"CHANGE_TRACKING_LOCATION_NOT_SHARED",
          "This database has RMAN block change tracking enabled with block change tracking file location on local storage. You either need to disable RMAN block change tracking or move the block change tracking file to a shared location before converting database to RAC."},

      //Windows Messages
      {"WINDOWS_WALLET_FAILURE", "Unable to save Oracle Home User password in Secure Wallet."},
      {"WINDOWS_PASSWORD_RETRIEVE_FAILURE", "Unable to retrieve Oracle Home User password."},
      {"WINDOWS_PASSWORD_INCORRECT", "Incorrect Oracle Home User password."},
      {"WINDOWS_SERVICECREDS_NOT_SUPPLIED", "Oracle Home User credentials not supplied."}
 };

  /**
   * Called by ListResourceBundle, not by RConfig code directly, when the bundle first needs its
   * lookup table. The base class copies each key and value pair from the array into its own table
   * and then answers lookups from that table. Once the table is built, later changes to the array
   * are not seen by lookups. Order matters only for repeated keys, since the row read later
   * replaces the earlier one. For example, MORE_NODE_SELECTED_FOR_STANDBY ends up with the text
   * that has no leading space.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy, so every bundle instance of this class
    // reads the same rows.
    return contents;
  }

}
