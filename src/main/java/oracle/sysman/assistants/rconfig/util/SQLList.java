/*
 * Holds the SQL and DDL text used to inspect and reconfigure an Oracle database, all as String
 * constants on one interface. Queries read dynamic performance views and data dictionary views,
 * while statements change parameters, logs, threads, tablespaces and recovery state. Many
 * constants are fragments. Those ending in '=' or a trailing space expect a value appended, those
 * holding %s expect String.format, and those that start with a space are suffixes joined after
 * such a value. Interface fields are implicitly public, static and final, so any class can use
 * them as SQLList.NAME or by implementing the interface.
 */
package oracle.sysman.assistants.rconfig.util;

public interface SQLList
{

    // static hardcoded 

    public static final String IS_SPFILE =
        "SELECT DECODE(VALUE,'', 'false', 'true') isSPFILE FROM V$PARAMETER WHERE NAME = 'spfile'";

    /**
     * Same test as IS_SPFILE, with the spfile value added as a second column so one round trip
     * gives both the flag and the path.
     */
    public static final String GET_IF_IT_IS_SPFILE =
        "SELECT DECODE(VALUE,'', 'false', 'true') isSPFILE, VALUE FROM V$PARAMETER WHERE NAME = 'spfile'";

    /**
     * Returns a single count row; a value above zero means v$pdbs lists at least one container.
     */
    public static final String HAS_PDBS = "select count(*)  from v$pdbs where con_id > 0";

    public static final String ALTER_PDB_OPEN =
        "alter pluggable database all open instances=all";

    /**
     * DECODE swaps a null value for two spaces, so every listed parameter comes back with a
     * non-null second column.
     */
    public static final String GET_CURRENT_PARAMS =
        "select name, decode( value, null,'  ', value) from V$PARAMETER WHERE name in " +
        " ( 'spfile', 'db_create_file_dest', 'db_recovery_file_dest',  " +
        "'db_create_online_log_dest_1', 'db_create_online_log_dest_2', " +
        "'db_create_online_log_dest_3',  'db_create_online_log_dest_4', " +
        "'db_create_online_log_dest_5') ";

    public static final String GET_LOG_ARCHIVE_DESTS =
        "select name, decode( value, null,'  ', value) from v$parameter where name in " +
        "( 'log_archive_dest_1', 'log_archive_dest_2', 'log_archive_dest_3', " +
        "'log_archive_dest_4', 'log_archive_dest_5', 'log_archive_dest_6', " +
        "'log_archive_dest_7', 'log_archive_dest_8', 'log_archive_dest_9' )";

    /**
     * dest_id < 10 keeps destinations 1 to 9, matching the parameter names listed in
     * GET_LOG_ARCHIVE_DESTS.
     */
    public static final String GET_LOG_ARCH_LOCAL_DESTS =
        "select destination from v$archive_dest where destination IS NOT " +
        "NULL and target='PRIMARY' and dest_id < 10";

    //SQL statements

    public static final String CREATE_SPFILE = "CREATE SPFILE FROM PFILE";
    public static final String CREATE_PFILE = "CREATE PFILE FROM SPFILE";
    public static final String ARCHIVE_LOG = "alter database archivelog";
    public static final String GET_CTLFILE = "Select name from v$controlfile";
    public static final String ARCHIVE_LOG_CURRENT =
        "alter system archive log current";
    public static final String SHUTDOWN_IMMEDIATE = "shutdown immediate";
    public static final String DISABLE_BROKER =
        "alter system set dg_broker_start=false";
    public static final String ENABLE_BROKER =
        "alter system set dg_broker_start=true";
    public static final String RESET_CTRLFILE =
        "alter system reset control_files scope=spfile sid='*'";
    /**
     * Ends at '=' so the caller appends the value; SCOPE and SET_SID begin with a space so they
     * can follow that value directly.
     */
    public static final String SET_DATA_AREA =
        "alter system set db_create_file_dest=";
    public static final String SET_RECOVERY_AREA =
        "alter system set db_recovery_file_dest=";
    public static final String SET_RECOVERY_AREA_SIZE =
        "alter system set db_recovery_file_dest_size=";
    public static final String SCOPE = " scope=spfile";
    public static final String SET_SID = " sid=";
    /**
     * The caller places the pfile path between this and CREATE_PFILE_TEMP_FROM_SPFILE.
     */
    public static final String CREATE_PFILE_TEMP = "create pfile=";
    public static final String CREATE_PFILE_TEMP_FROM_SPFILE =
        " from spfile";
    /**
     * Built as CREATE_SPFILE_FROM_PFILE + spfile path + CREATE_SPFILE_FROM_PFILE_2 + pfile path;
     * both fragments carry their own leading space.
     */
    public static final String CREATE_SPFILE_FROM_PFILE =
        " CREATE SPFILE=";
    public static final String CREATE_SPFILE_FROM_PFILE_2 =
        " FROM PFILE=";
    /**
     * Sets a fixed compatible value, unlike SET_COMPAT_VERSION further down, which takes the value
     * through %s.
     */
    public static final String SET_COMPAT =
        "alter system set compatible='10.2.0.1.0' scope=spfile";
    public static final String SET_CLUSTER =
        "alter system set cluster_database=true scope=spfile";
    public static final String SET_INSTANCE_NAME =
        "alter system set instance_name=";
    /**
     * The file path goes after USING FILE, and REUSE_FILE can follow it because it starts with a
     * space.
     */
    public static final String ENABLE_BLOCK_CHNG_TRCKING =
        "ALTER DATABASE ENABLE BLOCK CHANGE TRACKING " +
        " USING FILE ";
    public static final String DISABLE_BLOCK_CHNG_TRCKING =
        "ALTER DATABASE DISABLE BLOCK CHANGE TRACKING";
    public static final String REUSE_FILE = " REUSE";
    public static final String SET_INSTANCE_NUMBER =
        "alter system set instance_number=";
    public static final String SET_INSTANCE_THREAD =
        "alter system set thread=";
    public static final String SET_SP_NAME =
        "alter system set sp_name=";
    public static final String OPEN = "alter database open";

    /**
     * Sizes use different units: filesize and maxsize are whole megabytes rounded down, and
     * nextsize is in kilobytes. For example, increment_by 1280 blocks with a block_size of 8192
     * gives 1280*8192/1024 = 10240 KB.
     */
    public static final String GET_TEMP_TBS =
        "SELECT v.name AS filename, " +
        "floor((d.bytes)/(1024*1024)) AS filesize, " +
        "d.tablespace_name AS tbs, " +
        "d.autoextensible AS autoexend, " +
        "(d.increment_by * v.block_size/1024 ) AS nextsize, " +
        "(floor((d.maxbytes)/(1024*1024))) AS maxsize " +
        "FROM v$tempfile v, sys.dba_temp_files d " +
        "WHERE v.file# = d.file_id and v.status='ONLINE' ORDER BY v.file# ";

    public static final String SWITCH_LOG = "alter system switch logfile";
    public static final String CHKPOINT_GBL = "alter system checkpoint global";
    /**
     * Ends with a space so the thread number can be appended directly.
     */
    public static final String ENABLE_THREAD = "alter database enable public thread ";
    /**
     * filesize here is in kilobytes (bytes/1024, not rounded), unlike the megabyte sizes in
     * GET_TEMP_TBS.
     */
    public static final String GET_UNDO_DATAFILES =
        "select (d.bytes/1024)  AS filesize, " +
        "d.tablespace_name AS tbs, " +
        "d.autoextensible AS autoexend, " +
        "d.file_name as file_name " +
        "from sys.dba_data_files d, dba_tablespaces t " +
        "where  t.tablespace_name = d.tablespace_name and contents='UNDO'";


    public static final String GET_UNDO_TBS =
        "select tablespace_name from dba_tablespaces " +
        "where contents='UNDO' order by  tablespace_name";

    /**
     * Merges online and standby log members; UNION drops duplicate rows, and order by 3, 2 sorts
     * by thread# and then group#.
     */
    public static final String GET_REDO_LOGS =
        "select lf.member, l.group#, l.thread#, l.bytes, lf.type " +
        "from v$log l, v$logfile lf where l.group# = lf.group# " +
        "UNION select lf.member, l.group#, l.thread#, l.bytes, lf.type " +
        "from v$standby_log l, v$logfile lf where l.group# = lf.group# " +
        "order by 3, 2";

    public static final String GET_REDO_GROUPS =
        "select distinct l.group# from v$logfile l order by 1 ";

    // Same rows as GET_REDO_LOGS, restricted to thread 1
    public static final String GET_REDO_LOGS_1 =
        "select lf.member, l.group#, l.thread#, l.bytes, lf.type " +
        "from v$log l, v$logfile lf where l.group# = lf.group# " +
        "and l.thread# = 1 " +
        " UNION select lf.member, l.group#, l.thread#, l.bytes, lf.type " +
        "from v$standby_log l, v$logfile lf where l.group# = lf.group# " +
        "and l.thread# <= 1 " +
        " order by 3, 2";

    /**
     * As in GET_REDO_LOGS_1, the standby half uses thread# <= 1, so standby groups with thread# 0
     * are included along with thread 1.
     */
    public static final String GET_REDO_GROUPS_1 =
        "select lf.group# from v$log l, v$logfile lf where l.group# = lf.group# " +
        "and l.thread# = 1 " +
        " UNION select lf.group# from v$standby_log l, v$logfile lf where l.group# = lf.group# " +
        "and l.thread# <= 1 " +
        " order by 1 ";

    public static final String GET_REDO_THREADS =
        "select distinct thread# from v$log ";

    public static final String SET_UNDO_MGMT =
        "alter system set undo_management=auto scope=spfile";

    public static final String SET_UNDO_MGMT_OFF =
        "alter system set undo_management=manual scope=spfile";

    /**
     * The caller appends the SID value after sid=.
     */
    public static final String SET_LOG_ARCHIVE_DEST_10 =
        "alter system set log_archive_dest_10=USE_DB_RECOVERY_FILE_DEST scope=spfile sid=";

    /**
     * to_char turns both numbers into strings, so callers read them as text and parse them if
     * needed.
     */
    public static final String RECOVERY_SIZE =
        "select to_char(space_used), to_char(space_limit) from v$recovery_file_dest";

    /**
     * Each CHECK_ query returns one row with the text 'true' when the count is non-zero and
     * 'false' otherwise. Here, copies with file# other than 0 count as datafile copies.
     */
    public static final String CHECK_BKP_DATA_COPY =
        "select decode( count(*), 0, 'false', 'true') as dataCopyExists " +
        " from v$datafile_copy where status = 'A' and file# != 0";


    /**
     * Counts only copies with file# = 0, the control file copies, which the datafile check leaves
     * out.
     */
    public static final String CHECK_BKP_CTRL_COPY =
        "select decode( count(*), 0, 'false', 'true') as ctrlCopyExists " +
        " from v$datafile_copy where status = 'A' and file# = 0";


    /**
     * Joining on set_stamp and set_count matches each piece to its backup set; only pieces with
     * status 'A' are counted.
     */
    public static final String CHECK_BKP_DEVICE =
        "select decode( count(*), 0, 'false', 'true') as bkpPieceExists " +
        " from v$backup_piece p, v$backup_set s where p.set_stamp = " +
        "s.set_stamp and p.set_count = s.set_count" + " and status = 'A'";

    public static final String CHECK1_BKP_ARCHIVE_LOG =
        "select decode( count(*), 0, 'false', 'true') " +
        " from v$archive_dest where DESTINATION='USE_DB_RECOVERY_FILE_DEST'";

    public static final String CHECK2_BKP_ARCHIVE_LOG =
        "select decode( count(*), 0, 'false', 'true') as archiveLogExists " +
        " from v$archived_log where status = 'A'";

    public static final String SET_REMOTE_LOGIN = 
        "alter system set remote_login_passwordfile=shared scope=spfile";

    /**
     * The caller appends the password text.
     */
    public static final String SET_PASSWORD = 
        "alter user sys identified by ";

    public static final String RESET_INSTANCE_NAME =
        "alter system reset instance_name ";

    public static final String RESET_INSTANCE_NUMBER =
        "alter system reset instance_number ";

     /**
      * Renames a fixed tablespace name to a fixed new name; nothing is substituted.
      */
     public static final String RENAME_TBS = 
        "alter tablespace UNDOTBS1 rename to tempundo";

     public static final String RESET_UNDOTBS = 
         "alter system reset undo_tablespace ";

     public static final String DROP_TBS_CLAUSE = 
         " including contents cascade constraints";

     public static final String GET_THREAD_INFO =
         "select thread#, status from v$thread ";

     public static final String DISABLE_THREAD =
         "alter database disable thread ";

     /**
      * Merges online and standby groups into distinct (group#, thread#) pairs, sorted by thread
      * and then group.
      */
     public static final String GET_REDO_LOG_GROUPS =
         "select distinct group#, thread# from v$log union " +
         "select distinct group#, thread# from v$standby_log " +
         "order by thread#, group#";

     public static final String ARCHIVE_LOG_CURRENT_THREAD =
         "alter system archive log thread ";
     
     /**
      * Built as DROP_TBS + tablespace name + one of the suffix constants, DROP_TBS_CLAUSE or
      * DROP_UNDO_TBS_CLAUSE.
      */
     public static final String DROP_TBS = "drop tablespace ";

    public static final String DROP_UNDO_TBS_CLAUSE =
        " including contents and datafiles";

    public static final String GET_RAC_CLIENTS =
        " select instance_name from gv$instance";

    /**
     * Same parameter list as GET_LOG_ARCHIVE_DESTS, kept only where the value contains
     * db_recovery_file_dest. Oracle LIKE is case-sensitive by default, so only that lowercase
     * spelling matches.
     */
    public static final String GET_LOG_ARCHIVE_DESTS_USING_REC_AREA =
        "select name, decode( value, null,'  ', value) from v$parameter where name in " +
        "( 'log_archive_dest_1', 'log_archive_dest_2', 'log_archive_dest_3', " +
        "'log_archive_dest_4', 'log_archive_dest_5', 'log_archive_dest_6'," +
        "'log_archive_dest_7', 'log_archive_dest_8', 'log_archive_dest_9' )" +
        " and value like '%db_recovery_file_dest%'";
    
    // DISMOUNT the disk group
    // Param 0 = name of the disk group
    public static final String DISMOUNTDISKGROUP = "alter diskgroup %s DISMOUNT ";
    
    /**
     * Ends with a space so a group number can be appended.
     */
    public static final String CLEAR_UNARCHIVED_LOG = "alter database clear unarchived logfile group ";

     /**
      * Formatted with String.format, with the version string filling %s.
      */
     public static final String SET_COMPAT_VERSION =
             "alter system set compatible='%s' scope=spfile";
       
       // Managed standby recovery
      public static final String RECOVER_MANAGED_STANDBY_START = "ALTER DATABASE RECOVER MANAGED STANDBY DATABASE DISCONNECT FROM SESSION";
      
      public static final String RECOVER_MANAGED_STANDBY_CANCEL = "ALTER DATABASE RECOVER MANAGED STANDBY DATABASE CANCEL";
      
      public static final String DATABASE_OPEN_READ_ONLY = "ALTER DATABASE OPEN READ ONLY";
}
