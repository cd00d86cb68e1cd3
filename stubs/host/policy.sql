-- A seed variant, appended after cluster.sql: the cluster database orcl is policy-managed, in the
-- server pool salespool of both nodes.
INSERT INTO server_pools VALUES ('salespool', 0, 2, 1, NULL, NULL, FALSE);
DELETE FROM server_pool_nodes WHERE pool = 'Free';
INSERT INTO server_pool_nodes VALUES ('salespool', 'node1'), ('salespool', 'node2');
UPDATE cluster_database_pools SET pool = 'salespool' WHERE db_unique_name = 'orcl';
