-- A seed variant: appended to the scratch copy's host.sql before its first run, it makes orcl what
-- a conversion onto node1 leaves: the admin-managed cluster database orcl (in its legacy server
-- pool) with the instance orcl1 on node1, its files on a cluster file system of both nodes.
UPDATE cluster_databases SET db_type = 'RAC' WHERE db_unique_name = 'orcl';
UPDATE cluster_instances SET instance_name = 'orcl1' WHERE db_unique_name = 'orcl';
UPDATE gv_instance SET instance_name = 'orcl1' WHERE instance_name = 'orcl';
UPDATE v_thread SET instance = 'orcl1';
UPDATE v_parameter SET value = 'TRUE' WHERE name = 'cluster_database';
UPDATE v_parameter SET value = 'orcl1' WHERE name = 'instance_name';
UPDATE v_parameter SET value = '1' WHERE name IN ('instance_number', 'thread');
INSERT INTO server_pools VALUES ('orcl', 0, -1, 1, NULL, 'Generic', TRUE);
INSERT INTO cluster_database_pools VALUES ('orcl', 'orcl');
UPDATE shared_paths SET fs_type = 'ACFS' WHERE path = '${HOST}/oradata';
INSERT INTO shared_paths VALUES ('${HOST}/fra', 'ACFS', 51200, TRUE);
INSERT INTO shared_path_nodes VALUES ('${HOST}/oradata', 'node2'), ('${HOST}/fra', 'node1'), ('${HOST}/fra', 'node2');
