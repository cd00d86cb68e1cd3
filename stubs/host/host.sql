-- The stand-in host's seed: the example machine that the stand-ins in stubs/java read and change.
-- ${HOST} stands for the folder this file lies in (its scratch copy, see STANDIN_HOST).
-- A two-node cluster (node1 is the local node, node2), one single-instance database orcl on
-- node1 in the home ${HOST}/home, the cluster software in ${HOST}/grid.

-- == the machine and the cluster registry ==
-- Nodes: status ACTIVE (reachable, user equivalence set up) or INACTIVE; role HUB or LEAF.
CREATE TABLE cluster_nodes (name VARCHAR(64) PRIMARY KEY, node_number INT, is_local BOOLEAN,
  status VARCHAR(16), role VARCHAR(8));
INSERT INTO cluster_nodes VALUES ('node1', 1, TRUE, 'ACTIVE', 'HUB'), ('node2', 2, FALSE, 'ACTIVE', 'HUB');

-- crs_running: the cluster stack is up; crs_admin: the current user holds the CRS administrator role.
CREATE TABLE cluster_info (name VARCHAR(64), crs_home VARCHAR(512), crs_version VARCHAR(32),
  scan_name VARCHAR(64), is_big_cluster BOOLEAN, crs_running BOOLEAN, crs_admin BOOLEAN);
INSERT INTO cluster_info VALUES ('cluster1', '${HOST}/grid', '19.0.0.0.0', 'cluster1-scan', FALSE, TRUE, TRUE);

-- Homes: home_type DB or CRS; rac_option: the RAC option is linked in; edition EE or SE.
CREATE TABLE oracle_homes (path VARCHAR(512) PRIMARY KEY, home_type VARCHAR(8), version VARCHAR(32),
  owner VARCHAR(64), rac_option BOOLEAN, shared BOOLEAN, edition VARCHAR(8));
INSERT INTO oracle_homes VALUES ('${HOST}/home', 'DB', '19.0.0.0.0', 'oracle', TRUE, FALSE, 'EE'),
  ('${HOST}/grid', 'CRS', '19.0.0.0.0', 'oracle', TRUE, FALSE, 'EE');
-- The nodes each home is installed on (the inventory's node list of the home).
CREATE TABLE oracle_home_nodes (path VARCHAR(512), node VARCHAR(64), PRIMARY KEY (path, node));
INSERT INTO oracle_home_nodes VALUES ('${HOST}/home', 'node1'), ('${HOST}/home', 'node2'),
  ('${HOST}/grid', 'node1'), ('${HOST}/grid', 'node2');
-- The name the inventory gives each home.
CREATE TABLE oracle_home_names (path VARCHAR(512) PRIMARY KEY, name VARCHAR(64));
INSERT INTO oracle_home_names VALUES ('${HOST}/home', 'OraDB19Home1'), ('${HOST}/grid', 'OraGI19Home1');

-- Folders as the cluster sees them: a path is shared by a set of nodes when all of them have a
-- row in shared_path_nodes for the longest registered folder that holds the path. fs_type ACFS,
-- OCFS, LOCAL or RAW; free space in MB.
CREATE TABLE shared_paths (path VARCHAR(512) PRIMARY KEY, fs_type VARCHAR(16), free_mb BIGINT,
  writable BOOLEAN);
INSERT INTO shared_paths VALUES ('${HOST}/shared', 'ACFS', 102400, TRUE),
  ('${HOST}/oradata', 'LOCAL', 51200, TRUE);
CREATE TABLE shared_path_nodes (path VARCHAR(512), node VARCHAR(64), PRIMARY KEY (path, node));
INSERT INTO shared_path_nodes VALUES ('${HOST}/shared', 'node1'), ('${HOST}/shared', 'node2'),
  ('${HOST}/oradata', 'node1');

-- Databases registered with the cluster: db_type SINGLE, RAC or RACONENODE; role PRIMARY,
-- PHYSICAL_STANDBY or LOGICAL_STANDBY; diskgroups a comma list.
CREATE TABLE cluster_databases (db_unique_name VARCHAR(64) PRIMARY KEY, db_name VARCHAR(64),
  db_domain VARCHAR(128), oracle_home VARCHAR(512), db_type VARCHAR(16), spfile VARCHAR(512),
  pwfile VARCHAR(512), role VARCHAR(32), start_option VARCHAR(16), policy VARCHAR(16),
  enabled BOOLEAN, diskgroups VARCHAR(256));
INSERT INTO cluster_databases VALUES ('orcl', 'ORCL', NULL, '${HOST}/home', 'SINGLE',
  '${HOST}/home/dbs/spfileorcl.ora', NULL, 'PRIMARY', 'OPEN', 'AUTOMATIC', TRUE, NULL);
-- The server pools a database runs in (none for an admin-managed single instance).
CREATE TABLE cluster_database_pools (db_unique_name VARCHAR(64), pool VARCHAR(64),
  PRIMARY KEY (db_unique_name, pool));
-- Instances of the registered databases and their node; status RUNNING or STOPPED.
CREATE TABLE cluster_instances (db_unique_name VARCHAR(64), instance_name VARCHAR(64),
  node VARCHAR(64), status VARCHAR(16), PRIMARY KEY (db_unique_name, instance_name));
INSERT INTO cluster_instances VALUES ('orcl', 'orcl', 'node1', 'RUNNING');
-- Services of the registered databases; status RUNNING or STOPPED.
CREATE TABLE cluster_services (db_unique_name VARCHAR(64), name VARCHAR(64), version VARCHAR(32),
  taf VARCHAR(16), pool VARCHAR(64), status VARCHAR(16), PRIMARY KEY (db_unique_name, name));
INSERT INTO cluster_services VALUES ('orcl', 'orcl_app', '19.0.0.0.0', 'NONE', NULL, 'RUNNING');

-- Server pools (legacy: the pool of an admin-managed database) and the nodes in each.
CREATE TABLE server_pools (name VARCHAR(64) PRIMARY KEY, min_size INT, max_size INT,
  importance INT, category VARCHAR(16), parent VARCHAR(64), legacy BOOLEAN);
INSERT INTO server_pools VALUES ('Free', 0, -1, 0, NULL, NULL, FALSE),
  ('Generic', 0, -1, 0, NULL, NULL, FALSE);
CREATE TABLE server_pool_nodes (pool VARCHAR(64), node VARCHAR(64), PRIMARY KEY (pool, node));
INSERT INTO server_pool_nodes VALUES ('Free', 'node1'), ('Free', 'node2');

-- Listeners known to the cluster: listener_type LOCAL (a node listener) or SCAN.
CREATE TABLE cluster_listeners (name VARCHAR(64), node VARCHAR(64), oracle_home VARCHAR(512),
  listener_type VARCHAR(8), port INT, running BOOLEAN, PRIMARY KEY (name, node));
INSERT INTO cluster_listeners VALUES ('LISTENER', 'node1', '${HOST}/grid', 'LOCAL', 1521, TRUE),
  ('LISTENER', 'node2', '${HOST}/grid', 'LOCAL', 1521, TRUE),
  ('LISTENER_SCAN1', 'node1', '${HOST}/grid', 'SCAN', 1521, TRUE);

-- ASM instances on the nodes, and which disk groups each node has mounted.
CREATE TABLE asm_instances (name VARCHAR(16), node VARCHAR(64) PRIMARY KEY, oracle_home VARCHAR(512),
  running BOOLEAN);
INSERT INTO asm_instances VALUES ('+ASM1', 'node1', '${HOST}/grid', TRUE),
  ('+ASM2', 'node2', '${HOST}/grid', TRUE);
CREATE TABLE asm_diskgroup_mounts (diskgroup VARCHAR(64), node VARCHAR(64),
  PRIMARY KEY (diskgroup, node));
INSERT INTO asm_diskgroup_mounts VALUES ('DATA', 'node1'), ('DATA', 'node2'), ('FRA', 'node1'),
  ('FRA', 'node2');

-- == the database ==
-- The database orcl (db name ORCL) as its dynamic views show it; the program's SQL maps v$x to
-- v_x and group# to group_. Sizes in bytes. Running instances are the rows of gv_instance (the
-- SQL engine adds or removes the row on startup and shutdown); v_instance is the row of the
-- instance the engine is bound to (@sid). SYS.x are views of the same tables.
CREATE TABLE gv_instance (inst_id INT, instance_number INT, instance_name VARCHAR(64) PRIMARY KEY,
  host_name VARCHAR(64), version VARCHAR(32), status VARCHAR(16), thread_ INT,
  instance_role VARCHAR(32), database_status VARCHAR(16));
INSERT INTO gv_instance VALUES (1, 1, 'orcl', 'node1', '19.0.0.0.0', 'OPEN', 1, 'PRIMARY_INSTANCE',
  'ACTIVE');
CREATE VIEW v_instance AS SELECT * FROM gv_instance WHERE instance_name = @sid;

CREATE TABLE v_database (dbid BIGINT, name VARCHAR(16), db_unique_name VARCHAR(64),
  database_role VARCHAR(32), log_mode VARCHAR(16), open_mode VARCHAR(32),
  fs_failover_status VARCHAR(32), primary_db_unique_name VARCHAR(64), protection_mode VARCHAR(32),
  cdb VARCHAR(3), con_id INT);
INSERT INTO v_database VALUES (1592245318, 'ORCL', 'orcl', 'PRIMARY', 'ARCHIVELOG', 'READ WRITE',
  'DISABLED', NULL, 'MAXIMUM PERFORMANCE', 'NO', 0);

CREATE TABLE v_parameter (name VARCHAR(80) PRIMARY KEY, value VARCHAR(4000));
INSERT INTO v_parameter VALUES ('db_name', 'ORCL'), ('db_unique_name', 'orcl'), ('db_domain', NULL),
  ('instance_name', 'orcl'), ('instance_number', '0'), ('thread', '0'), ('cluster_database', 'FALSE'),
  ('compatible', '19.0.0'), ('spfile', '${HOST}/home/dbs/spfileorcl.ora'),
  ('control_files', '${HOST}/oradata/orcl/control01.ctl, ${HOST}/fra/ORCL/control02.ctl'),
  ('undo_management', 'AUTO'), ('undo_tablespace', 'UNDOTBS1'),
  ('dispatchers', '(PROTOCOL=TCP) (SERVICE=orclXDB)'), ('local_listener', NULL),
  ('remote_listener', NULL), ('diagnostic_dest', '${HOST}/base'),
  ('audit_file_dest', '${HOST}/base/admin/orcl/adump'),
  ('background_dump_dest', '${HOST}/base/diag/rdbms/orcl/orcl/trace'),
  ('user_dump_dest', '${HOST}/base/diag/rdbms/orcl/orcl/trace'),
  ('core_dump_dest', '${HOST}/base/diag/rdbms/orcl/orcl/cdump'),
  ('dg_broker_start', 'FALSE'), ('dg_broker_config_file1', '${HOST}/home/dbs/dr1orcl.dat'),
  ('dg_broker_config_file2', '${HOST}/home/dbs/dr2orcl.dat'), ('db_create_file_dest', NULL),
  ('db_create_online_log_dest_1', NULL), ('db_recovery_file_dest', '${HOST}/fra'),
  ('db_recovery_file_dest_size', '10737418240'), ('log_archive_dest_1', NULL);

CREATE TABLE v_controlfile (name VARCHAR(512), status VARCHAR(8), is_recovery_dest_file VARCHAR(3),
  block_size INT);
INSERT INTO v_controlfile VALUES ('${HOST}/oradata/orcl/control01.ctl', NULL, 'NO', 16384),
  ('${HOST}/fra/ORCL/control02.ctl', NULL, 'YES', 16384);

CREATE TABLE dba_tablespaces (tablespace_name VARCHAR(30) PRIMARY KEY, block_size INT,
  status VARCHAR(9), contents VARCHAR(21), extent_management VARCHAR(10), bigfile VARCHAR(3));
INSERT INTO dba_tablespaces VALUES ('SYSTEM', 8192, 'ONLINE', 'PERMANENT', 'LOCAL', 'NO'),
  ('SYSAUX', 8192, 'ONLINE', 'PERMANENT', 'LOCAL', 'NO'),
  ('UNDOTBS1', 8192, 'ONLINE', 'UNDO', 'LOCAL', 'NO'),
  ('TEMP', 8192, 'ONLINE', 'TEMPORARY', 'LOCAL', 'NO'),
  ('USERS', 8192, 'ONLINE', 'PERMANENT', 'LOCAL', 'NO');

-- Data and temp files: v$ views (file_, ts_) and dba views (increment_by in blocks).
CREATE TABLE v_datafile (file_ INT PRIMARY KEY, name VARCHAR(512), ts_ INT, status VARCHAR(8),
  enabled VARCHAR(10), bytes INT, block_size INT, con_id INT);
INSERT INTO v_datafile VALUES (1, '${HOST}/oradata/orcl/system01.dbf', 0, 'SYSTEM', 'READ WRITE', 943718400, 8192, 0),
  (3, '${HOST}/oradata/orcl/sysaux01.dbf', 1, 'ONLINE', 'READ WRITE', 576716800, 8192, 0),
  (4, '${HOST}/oradata/orcl/undotbs01.dbf', 2, 'ONLINE', 'READ WRITE', 335544320, 8192, 0),
  (7, '${HOST}/oradata/orcl/users01.dbf', 4, 'ONLINE', 'READ WRITE', 5242880, 8192, 0);
CREATE TABLE dba_data_files (file_name VARCHAR(512), file_id INT PRIMARY KEY,
  tablespace_name VARCHAR(30), bytes INT, status VARCHAR(9), autoextensible VARCHAR(3),
  maxbytes BIGINT, increment_by INT, online_status VARCHAR(7));
INSERT INTO dba_data_files VALUES ('${HOST}/oradata/orcl/system01.dbf', 1, 'SYSTEM', 943718400, 'AVAILABLE', 'YES', 34359721984, 1280, 'SYSTEM'),
  ('${HOST}/oradata/orcl/sysaux01.dbf', 3, 'SYSAUX', 576716800, 'AVAILABLE', 'YES', 34359721984, 1280, 'ONLINE'),
  ('${HOST}/oradata/orcl/undotbs01.dbf', 4, 'UNDOTBS1', 335544320, 'AVAILABLE', 'YES', 34359721984, 640, 'ONLINE'),
  ('${HOST}/oradata/orcl/users01.dbf', 7, 'USERS', 5242880, 'AVAILABLE', 'YES', 34359721984, 160, 'ONLINE');
CREATE TABLE v_tempfile (file_ INT PRIMARY KEY, name VARCHAR(512), ts_ INT, status VARCHAR(8),
  enabled VARCHAR(10), bytes INT, block_size INT, con_id INT);
INSERT INTO v_tempfile VALUES (1, '${HOST}/oradata/orcl/temp01.dbf', 3, 'ONLINE', 'READ WRITE', 33554432, 8192, 0);
CREATE TABLE dba_temp_files (file_name VARCHAR(512), file_id INT PRIMARY KEY,
  tablespace_name VARCHAR(30), bytes INT, status VARCHAR(9), autoextensible VARCHAR(3),
  maxbytes BIGINT, increment_by INT);
INSERT INTO dba_temp_files VALUES ('${HOST}/oradata/orcl/temp01.dbf', 1, 'TEMP', 33554432, 'ONLINE', 'YES', 34359721984, 80);
-- Not a container database: the cdb views show the same files in container 0.
CREATE VIEW cdb_data_files AS SELECT d.*, 0 AS con_id FROM dba_data_files d;
CREATE VIEW cdb_temp_files AS SELECT d.*, 0 AS con_id FROM dba_temp_files d;
CREATE TABLE v_pdbs (con_id INT PRIMARY KEY, name VARCHAR(128), open_mode VARCHAR(10));

-- Redo: three groups of thread 1, one member each; no standby logs.
CREATE TABLE v_thread (thread_ INT PRIMARY KEY, status VARCHAR(6), enabled VARCHAR(8),
  instance VARCHAR(80));
INSERT INTO v_thread VALUES (1, 'OPEN', 'PUBLIC', 'orcl');
CREATE TABLE v_log (group_ INT PRIMARY KEY, thread_ INT, sequence_ INT, bytes INT, members INT,
  archived VARCHAR(3), status VARCHAR(16));
INSERT INTO v_log VALUES (1, 1, 10, 209715200, 1, 'YES', 'INACTIVE'),
  (2, 1, 11, 209715200, 1, 'YES', 'INACTIVE'), (3, 1, 12, 209715200, 1, 'NO', 'CURRENT');
CREATE TABLE v_logfile (group_ INT, status VARCHAR(7), type VARCHAR(7), member VARCHAR(512),
  is_recovery_dest_file VARCHAR(3));
INSERT INTO v_logfile VALUES (1, NULL, 'ONLINE', '${HOST}/oradata/orcl/redo01.log', 'NO'),
  (2, NULL, 'ONLINE', '${HOST}/oradata/orcl/redo02.log', 'NO'),
  (3, NULL, 'ONLINE', '${HOST}/oradata/orcl/redo03.log', 'NO');
CREATE TABLE v_standby_log (group_ INT PRIMARY KEY, thread_ INT, sequence_ INT, bytes INT,
  archived VARCHAR(3), status VARCHAR(10));

-- Recovery area, archiving, backups.
CREATE TABLE v_recovery_file_dest (name VARCHAR(512), space_limit BIGINT, space_used BIGINT,
  space_reclaimable BIGINT, number_of_files INT, con_id INT);
INSERT INTO v_recovery_file_dest VALUES ('${HOST}/fra', 10737418240, 1073741824, 0, 3, 0);
CREATE TABLE v_archive_dest (dest_id INT PRIMARY KEY, dest_name VARCHAR(256), status VARCHAR(9),
  binding VARCHAR(9), target VARCHAR(16), destination VARCHAR(256));
INSERT INTO v_archive_dest VALUES (1, 'LOG_ARCHIVE_DEST_1', 'VALID', 'OPTIONAL', 'PRIMARY', 'USE_DB_RECOVERY_FILE_DEST'),
  (2, 'LOG_ARCHIVE_DEST_2', 'INACTIVE', 'OPTIONAL', 'PRIMARY', NULL);
CREATE TABLE v_archived_log (name VARCHAR(512), thread_ INT, sequence_ INT, dest_id INT,
  archived VARCHAR(3), deleted VARCHAR(3), status VARCHAR(1));
INSERT INTO v_archived_log VALUES ('${HOST}/fra/ORCL/archivelog/2024_05_02/o1_mf_1_10_m3kq1x2d_.arc', 1, 10, 1, 'YES', 'NO', 'A'),
  ('${HOST}/fra/ORCL/archivelog/2024_05_02/o1_mf_1_11_m3kv8b4n_.arc', 1, 11, 1, 'YES', 'NO', 'A');
CREATE TABLE v_block_change_tracking (status VARCHAR(10), filename VARCHAR(512), bytes BIGINT);
INSERT INTO v_block_change_tracking VALUES ('DISABLED', NULL, NULL);
CREATE TABLE v_backup (file_ INT PRIMARY KEY, status VARCHAR(18));
INSERT INTO v_backup VALUES (1, 'NOT ACTIVE'), (3, 'NOT ACTIVE'), (4, 'NOT ACTIVE'), (7, 'NOT ACTIVE');
CREATE TABLE v_datafile_copy (file_ INT, name VARCHAR(512), tag VARCHAR(32), status VARCHAR(1));
CREATE TABLE v_backup_set (set_stamp BIGINT, set_count INT, backup_type VARCHAR(1));
CREATE TABLE v_backup_piece (set_stamp BIGINT, set_count INT, piece_ INT, handle VARCHAR(512),
  tag VARCHAR(32), status VARCHAR(1));
-- Files of ASM disk groups this instance uses (none: the files are on a local file system).
CREATE TABLE v_asm_client (group_number INT, instance_name VARCHAR(64), db_name VARCHAR(8),
  status VARCHAR(12));

-- password: what a connection as the user must give.
CREATE TABLE dba_users (username VARCHAR(128) PRIMARY KEY, user_id INT, account_status VARCHAR(32),
  password VARCHAR(128));
INSERT INTO dba_users VALUES ('SYS', 0, 'OPEN', 'welcome1'), ('SYSTEM', 9, 'OPEN', 'welcome1'),
  ('DBSNMP', 59, 'LOCKED', 'welcome1');

CREATE SCHEMA SYS;
CREATE VIEW SYS.V_CONTROLFILE AS SELECT * FROM PUBLIC.V_CONTROLFILE;
CREATE VIEW SYS.V_DATAFILE AS SELECT * FROM PUBLIC.V_DATAFILE;
CREATE VIEW SYS.V_RECOVERY_FILE_DEST AS SELECT * FROM PUBLIC.V_RECOVERY_FILE_DEST;
CREATE VIEW SYS.DBA_DATA_FILES AS SELECT * FROM PUBLIC.DBA_DATA_FILES;
CREATE VIEW SYS.DBA_TEMP_FILES AS SELECT * FROM PUBLIC.DBA_TEMP_FILES;

-- == storage and ASM ==
-- ASM disk groups (the ASM instances and the nodes that mount each disk group are in the
-- cluster registry above): redundancy EXTERN, NORMAL or HIGH; space in MB; compatible.asm and
-- compatible.rdbms (the lowest database compatible setting the disk group serves).
CREATE TABLE asm_diskgroups (name VARCHAR(64) PRIMARY KEY, redundancy VARCHAR(8), total_mb BIGINT,
  free_mb BIGINT, compatible_asm VARCHAR(32), compatible_rdbms VARCHAR(32));
INSERT INTO asm_diskgroups VALUES ('DATA', 'EXTERN', 102400, 81920, '19.0.0.0.0', '11.2.0.2.0'),
  ('FRA', 'EXTERN', 51200, 40960, '19.0.0.0.0', '11.2.0.2.0');
-- Files and folders in the disk groups, by path (+DG/...); content for the small text files the
-- stand-ins write there (password files). None yet: the database lives on a local file system.
CREATE TABLE asm_files (path VARCHAR(1024) PRIMARY KEY, content VARCHAR(4000));
-- The disks that ASM can discover, their size in MB and the disk group that has each (none: a
-- candidate disk).
CREATE TABLE asm_disks (path VARCHAR(512) PRIMARY KEY, diskgroup VARCHAR(64), total_mb BIGINT);
INSERT INTO asm_disks VALUES ('/dev/sdb', 'DATA', 102400), ('/dev/sdc', 'FRA', 51200),
  ('/dev/sdd', NULL, 20480), ('/dev/sde', NULL, 20480), ('/dev/sdf', NULL, 20480), ('/dev/sdg', NULL, 20480);
-- The edition of each home: EE (enterprise) or SE2.
ALTER TABLE oracle_homes ADD COLUMN IF NOT EXISTS edition VARCHAR(4) DEFAULT 'EE';


-- == what the stand-ins carried out that H2 cannot run, in order ==
CREATE TABLE executed_commands (seq BIGINT GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY, target VARCHAR(64), command VARCHAR(4000));

-- == cluster verification ==
-- What configuring a database needs on each node (the verification's reference data), and what
-- each node has; space and memory in MB.
CREATE TABLE cvu_prereqs (name VARCHAR(64) PRIMARY KEY, description VARCHAR(256), resource VARCHAR(32),
  required_mb BIGINT);
INSERT INTO cvu_prereqs VALUES ('Physical memory', 'Checks that each node has the memory a database instance needs.', 'memory', 8192),
  ('Temporary space', 'Checks that each node has the free space in its temporary folder that the configuration needs.', 'tmp', 1024);
CREATE TABLE node_resources (node VARCHAR(64), resource VARCHAR(32), available_mb BIGINT, PRIMARY KEY (node, resource));
INSERT INTO node_resources VALUES ('node1', 'memory', 16384), ('node1', 'tmp', 20480), ('node2', 'memory', 16384),
  ('node2', 'tmp', 20480);

-- == pluggable databases ==
-- What the last plug compatibility check of a pluggable database (DBMS_PDB) found keeps it out
-- of the container; type ERROR or WARNING.
CREATE TABLE pdb_plug_in_violations (time TIMESTAMP, name VARCHAR(128), cause VARCHAR(64), type VARCHAR(9),
  error_number INT, line INT, message VARCHAR(4000), status VARCHAR(9), action VARCHAR(4000));
