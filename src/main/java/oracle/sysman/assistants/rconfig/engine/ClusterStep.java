/*
 * Turns cluster-related XML elements into node and server pool state that conversion steps share.
 * startChild reacts to element names: NodeList or ServerPoolList resets the collections and picks
 * database-centric or service-centric mode, while Node, NewServerPool and ExistingServerPool add
 * to them, so a list element must start before its children. endChild then copies the collected
 * objects into plain name arrays, and checkNodeList and checkSeverPoolList validate the result
 * after parsing.
 */
package oracle.sysman.assistants.rconfig.engine;

import java.util.ArrayList;

import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.rconfig.parser.ConfigElement;
import oracle.sysman.assistants.rconfig.util.RConfigResource;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.hasi.HAUtils;

import org.xml.sax.Attributes;

public abstract class ClusterStep extends RACConvertStep {

    public ClusterStep(String requestName) {
        super(requestName);
    }

    /**
     * Returns this for the two list elements and null for leaf elements; unknown element names go
     * to the parent class.
     */
    public ConfigElement startChild(String uri, String localName, String qName, Attributes attributes,
                                    String chData) {
        Trace.out("Inside startchild of cluster step for "+localName);
        if (localName.equals("NodeList")) {
            _isParsed = true;
            _nodes = new ArrayList();
            _isDBCentric = true;
            _isServiceCentric = false;
            return this;
        } else if (localName.equals("Node")) {
            _isParsed = true;
            // Node attributes are read by position: index 0 is the node name, and index 1, when
            // present, is the instance name.
            String instance =
                attributes.getValue(1) != null ? attributes.getValue(1).trim()
                                               : null;
            String name = attributes.getValue(0).trim();
            _nodes.add(new Node(name, instance));
        } else if(localName.equals("ServerPoolList")) {
            _isParsed = true;
            _serverPools = new ArrayList();
            _nodes = new ArrayList();
            _isDBCentric = false;
            _isServiceCentric = true;
            
            // A ServerPoolList takes its nodes from the cluster: hub nodes in a big cluster, all
            // cluster nodes otherwise. Lookup errors are only traced, leaving _nodes empty and
            // _nodeList unchanged.
            try{
                HAUtils hautils = HAUtils.getInstance();
                boolean isBC = false;
                isBC = hautils.isBigCluster();
                if(isBC)
                {
                    _nodeList = hautils.getHubNodes();
                }else
                {
                    _nodeList = ClusterUtils.getInstance().getNodes();
                }
                for (int i = 0; i < _nodeList.length; i++) {
                    _nodes.add(new Node(_nodeList[i]));
                }
            } catch(ClusterException e){
                Trace.out(" exception getting nodes "+e.getMessage());
            }catch (ClusterUtilException e){
                Trace.out(" exception getting nodes "+e.getMessage());
            }
            return this;
        } else if (localName.equals("NewServerPool")) {
            _isParsed = true;
            String name = attributes.getValue("name").trim();
            // A non-numeric cardinality throws NumberFormatException here, since it is not caught.
            int cardinality =
                Integer.valueOf(attributes.getValue("cardinality").trim())
                    .intValue();
            String category = (attributes.getValue("category") != null ? attributes.getValue("category").trim()
                                                          : null);
            Trace.out("New ServerPool "+name+ " category "+category);
            ServerPool pool = new ServerPool(name, cardinality, true);
            pool.setCategory(category);
            _serverPools.add(pool);
        } else if (localName.equals("ExistingServerPool")) {
            _isParsed = true;
            String name = attributes.getValue("name").trim();
            Trace.out("Existing ServerPool "+name);
            _serverPools.add(new ServerPool(name));
        } else if (localName.equals("RacOneNode")) {
            _isParsed = true;
            String serviceName = attributes.getValue(0).trim();
            // The first attribute is the RAC One Node service name, and the database type switches
            // to RAC One.
            setDataBaseType(ConfigContext.CONFIG_TYPE_RACONE);            
            setRacOneNodeServiceName(serviceName);
            Trace.out(3,"RAC One ServiceName=" + serviceName);
        } else {
            return super.startChild(uri,localName,qName,attributes,chData);
        }
        return null;
    }

    public void endChild(String uri,String localName, String name, String chData) {
        Trace.out("Calling endChild for ClusterStep");
        // Rebuilds _nodeList from the non-qualified names in parsed order, so it always matches
        // _nodes after a NodeList closes.
        if (localName.equals("NodeList")) {
            Trace.out("Nodes.length=" + _nodes.size());
            _nodeList = new String[_nodes.size()];
            for (int i = 0; i < _nodes.size(); i++) {
                String nodeName = ((Node)_nodes.get(i)).getNonQualifiedName();
                _nodeList[i] = nodeName;
            }
        }else if(localName.equals("ServerPoolList")) {
            Trace.out("ServerPools.length=" + _serverPools.size());
            // Only pool names are kept in the array; the ServerPool objects stay in _serverPools
            // for validation.
            _serverPoolList = new String[_serverPools.size()];
            for (int i = 0; i < _serverPools.size(); i++) {
                String _serverPoolName = ((ServerPool)_serverPools.get(i)).getName();
                _serverPoolList[i] = _serverPoolName;
            }
        } else {
            super.endChild(uri,localName,name,chData);
        }

    }

    /**
     * Applies only to ConvertToRAC and ConvertToClusteredASM: the list must be non-empty and must
     * contain the local node (non-qualified, case-insensitive), which is moved to the front and
     * _nodeList rebuilt. Example: [b,a,c] with local node a gives index 1, then [a,b,c].
     */
    protected void checkNodeList() throws InvalidConfigurationException {
        if (_requestName.equals("ConvertToRAC") ||
             _requestName.equals("ConvertToClusteredASM")) {
            if (_nodes.size() == 0) {
                throw new InvalidConfigurationException(RConfigResource.getString("EMPTY_NODELIST"));
        
            }
            int localNodeIndex = -1;
            for (int i = 0; i < _nodes.size(); i++) {
                
                
                if (((Node)_nodes.get(i)).getNonQualifiedName().equalsIgnoreCase(_localNode)) {
                    localNodeIndex = i;
                    break;
                }
            }
            Trace.out("Index of localNode in HostItemlist=" + localNodeIndex);

            if (localNodeIndex == -1) {
                throw new InvalidConfigurationException(RConfigResource.getString("LOCALNODE_NOT_PRESENT",
                                                                                    new String[] { _localNode }));
            }
            if (localNodeIndex > 0) {
                //move localNode to top in the hostItemList
                _nodes.add(0, (Node)_nodes.remove(localNodeIndex));
                _nodeList = new String[_nodes.size()];
                for (int i = 0; i < _nodes.size(); i++) {
                    String nodeName = ((Node)_nodes.get(i)).getNonQualifiedName();
                    _nodeList[i] = nodeName;
                }
            }
            // After the move the head should be the local node; this final comparison guards that
            // ordering rule.
            String nodeName = ((Node)_nodes.get(0)).getNonQualifiedName();
            boolean localNodeFirst = true;
            localNodeFirst = _localNode.equalsIgnoreCase(nodeName);

            if (!localNodeFirst) {
                throw new InvalidConfigurationException(RConfigResource.getString("LOCALNODE_FIRST",
                                                                                    new String[] { _localNode }));
            }
        }
    }

    /**
     * Checks only that at least one pool was parsed; the pools' contents are validated later by
     * checkCluster.
     */
    protected void checkSeverPoolList() throws InvalidConfigurationException {
        if (_serverPools.size() == 0) {
            throw new InvalidConfigurationException(RConfigResource.getString("EMPTY_SERVERPOOLLIST"));
        }
    }

}
