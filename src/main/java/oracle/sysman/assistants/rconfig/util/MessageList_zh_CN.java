/*
 * Supplies simplified-Chinese (zh_CN) text for the rconfig utility's message keys as a
 * java.util.ListResourceBundle. A caller asks ResourceBundle for the base name with a zh_CN
 * locale. The JDK creates this class, calls getContents once, copies the key/value rows into its
 * own lookup map, and serves getString and getObject from that map. The only state is the static
 * contents table, which every instance shares. Keys are exact, case-sensitive strings, including
 * those that contain spaces. Values are plain message text, some holding {n} placeholders and some
 * ending in a separator so that further text can be appended.
 */
package oracle.sysman.assistants.rconfig.util;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class only by its name, which is the base name plus the
 * _zh_CN suffix, and creates it through reflection. The class must therefore stay public, keep
 * this package and name, and keep a public no-argument constructor, which is the implicit one
 * here. If it is renamed or moved, the zh_CN lookup silently falls back to a less specific bundle
 * instead of failing. Any key that this table lacks is searched for in the parent bundles that
 * ResourceBundle chains behind it, if those bundles exist.
 */
public class MessageList_zh_CN extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this method lazily, on the first key lookup or key-set request, and
     * builds its map from the rows in array order. Each row must be a two-element array of a
     * String key followed by its value. A null key or value makes that load throw
     * NullPointerException. A non-String key fails with ClassCastException. Every value here is a
     * String, so getString works for every key. Putting a non-String value in a row would make
     * getString throw ClassCastException for that key while getObject would still return it.
     */
    @Override
    public Object[][] getContents() {
          return contents;
        }

        // For optimization, move the array creation out of the method, so
        // it is only created once.
        static final Object[][] contents =
        {
          // LOCALIZE THE FOLLOWING
          {
           "ASM_DISKGROUP_NOT_MOUNTED_FOR_DBAREA",
           "\u672a\u88c5\u8f7d\u4e3a\u6570\u636e\u6587\u4ef6\u6307\u5b9a\u7684 ASM \u78c1\u76d8\u7ec4\u3002"
          },

          {
           "DISKGROUP_NOT_MOUNTED",
           "\u672a\u88c5\u8f7d\u6307\u5b9a\u7684\u78c1\u76d8\u7ec4\u3002"
          },

          {
           "RECOVERY_AREA_NOT_SHARED",
           "\u5feb\u901f\u6062\u590d\u533a\u4e0d\u5728\u5171\u4eab\u5b58\u50a8\u4e0a\u3002"
          },

          {
           "OPTIONS_NOT_DETERMINED",
           "RConfig \u65e0\u6cd5\u786e\u5b9a\u76ee\u6807 oracle \u4e3b\u76ee\u5f55\u662f\u5426\u5df2\u542f\u7528 Real Application Clusters (RAC) \u9009\u9879\u3002"
          },

          {
           "DATAFILES_LOCATION_NOT_SHARED",
           "\u6570\u636e\u6587\u4ef6\u4f4d\u7f6e\u4e0d\u5728\u5171\u4eab\u5b58\u50a8\u4e0a\u3002"
          },

          {
           "DATAFILES_LOCATION_NOT_WRITABLE",
           "\u65e0\u6cd5\u5199\u5165\u6307\u5b9a\u7684\u6570\u636e\u6587\u4ef6\u4f4d\u7f6e\u3002"
          },

          {
           "RECOVERY_AREA_NOT_WRITABLE",
           "\u65e0\u6cd5\u5199\u5165\u6307\u5b9a\u7684\u5feb\u901f\u6062\u590d\u533a\u3002"
          },

          {
           "INSUFFICIENT_DATAFILES_AREA",
           "\u4e3a\u5171\u4eab\u5b58\u50a8\u6307\u5b9a\u7684\u6570\u636e\u6587\u4ef6\u4f4d\u7f6e\u6ca1\u6709\u8db3\u591f\u7684\u7a7a\u95f4\u3002\u8bf7\u6307\u5b9a\u53e6\u4e00\u4e2a\u5b58\u50a8\u4f4d\u7f6e\u3002"
          },

          {
           "INSUFFICIENT_RECOVERY_AREA",
           "\u7528\u4e8e\u5feb\u901f\u6062\u590d\u533a\u7684\u4f4d\u7f6e\u6ca1\u6709\u8db3\u591f\u7684\u7a7a\u95f4\u3002\u8bf7\u6307\u5b9a\u53e6\u4e00\u4e2a\u5b58\u50a8\u4f4d\u7f6e\u3002"
          },

          {
           "LOCAL_STORAGE_SHARED",
           "\u7528\u4e8e\u5355\u5b9e\u4f8b\u6570\u636e\u5e93\u7684\u5f53\u524d\u5b58\u50a8\u53ef\u4f9b\u6240\u9009\u8282\u70b9\u5171\u4eab\u3002"
          },

          {
           "LOCAL_STORAGE_RECOVERY_NOT_SHARED",
           "\u7528\u4e8e\u5feb\u901f\u6062\u590d\u533a\u7684\u5f53\u524d\u5b58\u50a8\u5e76\u975e\u4f9b\u6240\u6709\u8282\u70b9\u5171\u4eab\u3002\u8bf7\u6307\u5b9a\u53ef\u4ece\u96c6\u7fa4\u7684\u6240\u6709\u8282\u70b9\u8bbf\u95ee\u7684\u5171\u4eab\u4f4d\u7f6e\u3002"
          },

          {
           "LOCAL_STORAGE_DATAFILES_NOT_SHARED",
           "\u7528\u4e8e\u6570\u636e\u6587\u4ef6\u7684\u5f53\u524d\u5b58\u50a8\u5e76\u975e\u4f9b\u6240\u6709\u8282\u70b9\u5171\u4eab\u3002\u8bf7\u6307\u5b9a\u53ef\u4ece\u96c6\u7fa4\u7684\u6240\u6709\u8282\u70b9\u8bbf\u95ee\u7684\u5171\u4eab\u4f4d\u7f6e\u3002"
          },

          {
           "ASM_INSTANCE_NOT_EXIST",
           "ASM \u5b9e\u4f8b\u4e0d\u5b58\u5728\u3002"
          },

          {
           "ASM_INSTANCE_NOT_ENABLED",
           "ASM \u5b9e\u4f8b\u672a\u542f\u7528\u3002"
          },

          {
           "ASM_INSTANCE_NOT_RUNNING",
           "ASM \u5b9e\u4f8b\u672a\u8fd0\u884c\u3002"
          },

          {
           "ASM_INSTANCE_NOT_RUNNING_NODE",
           "ASM \u5b9e\u4f8b\u672a\u5728\u4ee5\u4e0b\u8282\u70b9\u4e0a\u8fd0\u884c\u6216\u914d\u7f6e: "
          },

          {
           "ASM_INSTANCES_NOT_CONFIGURED",
           "ASM \u5b9e\u4f8b\u672a\u5728\u6b64\u96c6\u7fa4\u4e0a\u8fd0\u884c\u6216\u914d\u7f6e\u3002"
          },

          {
           "UNDO_MGMT_FAILURE",
           "\u5c06 Undo_Management \u53c2\u6570\u8bbe\u7f6e\u4e3a AUTO\u3002"
          },

          {
           "CRS_DB_VERSION_CHECK_FAILED",
           "CRS \u548c\u6570\u636e\u5e93\u7248\u672c\u65e0\u6548\u3002\u8981\u6c42 10.2.0.0 \u7248\u3002"
          },

          {
           "CLUSTER_NOT_CONFIGURED_ON_NODE",
           "\u7f51\u683c\u57fa\u7840\u7ed3\u6784\u672a\u5728\u4ee5\u4e0b\u8282\u70b9\u4e0a\u914d\u7f6e\u6216\u8fd0\u884c: "
          },

          {
           "CLUSTER_NOT_CONFIGURED_ON_NODES_BC",
           "\u4e0d\u80fd\u4e3a\u7ba1\u7406\u5458\u7ba1\u7406\u7684 RAC \u8f6c\u6362\u6307\u5b9a\u53f6\u8282\u70b9 \"{0}\"\u3002\u8bf7\u5220\u9664\u53f6\u8282\u70b9, \u7136\u540e\u91cd\u8bd5\u3002"
          },

          {
           "CSS_NOT_CONFIGURED_FOR_RAC",
           "CSS \u672a\u5728\u4ee5\u4e0b\u8282\u70b9\u4e0a\u914d\u7f6e: "
          },

          {
           "CANNOT_ACCESS_NODE",
           "\u65e0\u6cd5\u8bbf\u95ee\u8282\u70b9: "
          },

          {
           "CRS_VERSION_NOT_VALID",
           "CRS \u7248\u672c\u65e0\u6548\u3002\u8981\u6c42 10.2.0.0 \u7248\u3002"
          },

          {
           "CLUSTER_CREATED",
           "\u8be5\u96c6\u7fa4\u5df2\u521b\u5efa\u3002"
          },

          {
           "INSTANCE_ALREADY_EXISTS",
           " {0} \u5b9e\u4f8b\u5df2\u5b58\u5728\u3002\u8bf7\u4f7f\u7528\u5176\u4ed6\u524d\u7f00\u3002"
          },

          {
           "ALL_LISTENERS_UP",
           "\u6240\u6709\u8282\u70b9\u90fd\u5df2\u914d\u7f6e\u5e76\u8fd0\u884c CRS \u76d1\u542c\u7a0b\u5e8f\u3002"
          },

          {
           "LISTENER_NOT_RUNNING_ON_NODES",
           "CRS \u76d1\u542c\u7a0b\u5e8f\u672a\u5728\u4ee5\u4e0b\u8282\u70b9\u4e0a\u914d\u7f6e\u6216\u8fd0\u884c: "
          },

          {
           "LISTENER_DOWN",
           "CRS \u76d1\u542c\u7a0b\u5e8f\u8d44\u6e90\u672a\u5728\u4ee5\u4e0b\u8282\u70b9\u4e0a\u8fd0\u884c: "
          },

          {
           "LISTENER_NOT_CONFIGURED",
           "CRS \u76d1\u542c\u7a0b\u5e8f\u8d44\u6e90\u5e76\u672a\u5728\u96c6\u7fa4\u7684\u6240\u6709\u8282\u70b9\u4e0a\u914d\u7f6e\u3002"
          },

          {
           "PORT_NOT_AVAILABLE",
           "{0} \u7aef\u53e3\u5e76\u975e\u5728\u96c6\u7fa4\u7684\u6240\u6709\u8282\u70b9\u4e0a\u90fd\u53ef\u7528\u3002"
          },

          {
           "NODES_NOT_ALIVE",
           "\u8282\u70b9\u5217\u8868\u4e2d\u7684\u67d0\u4e9b\u8282\u70b9\u4e0d\u53ef\u7528\u3002"
          },

          {
           "LOCALNODE_FIRST",
           "\u8bf7\u6307\u5b9a\u672c\u5730\u8282\u70b9 {0} \u4f5c\u4e3a\u8282\u70b9\u5217\u8868\u4e2d\u7684\u7b2c\u4e00\u4e2a\u8282\u70b9\u3002"
          },
          
          {
           "EMPTY_NODELIST",
           "\u8282\u70b9\u5217\u8868\u4e3a\u7a7a\u3002"
          },

          {
           "LOCALNODE_NOT_PRESENT",
           "\u5e94\u5728\u8282\u70b9\u5217\u8868\u4e2d\u6307\u5b9a\u5177\u6709\u6b63\u5728\u8fd0\u884c\u7684\u5355\u5b9e\u4f8b\u6570\u636e\u5e93\u7684\u8282\u70b9\u3002\u8bf7\u6307\u5b9a\u8282\u70b9 {0} \u4f5c\u4e3a\u8282\u70b9\u5217\u8868\u7684\u4e00\u90e8\u5206\u3002"
          },

          {
           "ONLY_ONE_NODE_SUPPORTED",
           "\u4ec5\u652f\u6301\u4e00\u4e2a\u8981\u6dfb\u52a0\u6216\u5220\u9664\u6570\u636e\u5e93\u5b9e\u4f8b\u7684\u8282\u70b9\u3002"
          },

          {
           "CANNOT_DELETE_LAST_INSTANCE",
           "RAC \u6570\u636e\u5e93\u7684\u6700\u540e\u4e00\u4e2a\u6570\u636e\u5e93\u5b9e\u4f8b\u65e0\u6cd5\u5220\u9664\u3002\u8bf7\u5220\u9664\u6570\u636e\u5e93\u672c\u8eab\u3002"
          },

          {
           "INSTANCE_DOES_NOT_EXIST",
           "\u8981\u5220\u9664\u7684\u6570\u636e\u5e93\u5b9e\u4f8b {0} \u4e0d\u5b58\u5728\u3002"
          },

          {
           "SPECIFY_INSTANCE TO BE DELETED",
           "\u8bf7\u6307\u5b9a\u8282\u70b9 {0} \u4e0a\u8981\u5220\u9664\u7684\u6570\u636e\u5e93\u5b9e\u4f8b\u7684\u540d\u79f0\u3002"
          },

          {
           "SAME INSTANCES",
           "\u6570\u636e\u5e93\u5b9e\u4f8b\u65e0\u6cd5\u5220\u9664\u5176\u81ea\u8eab\u3002\u8bf7\u4e3a\u7528\u4e8e\u6267\u884c\u5220\u9664\u64cd\u4f5c\u7684\u73b0\u6709\u6570\u636e\u5e93\u5b9e\u4f8b\u548c\u8981\u5220\u9664\u7684\u5b9e\u4f8b\u6307\u5b9a\u4e0d\u540c\u7684\u503c\u3002"
          },

          {
           "INSTANCE_ADDED",
           "\u6570\u636e\u5e93\u5b9e\u4f8b {0} \u5df2\u6dfb\u52a0\u5230\u96c6\u7fa4\u6570\u636e\u5e93\u3002"
          },

          {
           "INSTANCE_DELETED",
           "\u5df2\u4ece\u96c6\u7fa4\u6570\u636e\u5e93\u4e2d\u5220\u9664\u6570\u636e\u5e93\u5b9e\u4f8b {0}\u3002"
          },

          {
           "ASM_DISKGROUP_NOT_MOUNTED_FOR_RECOVERYAREA",
           "\u6ca1\u6709\u4e3a\u5feb\u901f\u6062\u590d\u533a\u88c5\u8f7d ASM \u78c1\u76d8\u7ec4\u3002"
          },

          {
           "DISKGROUP_NAME_NOT_VALID",
           "\u78c1\u76d8\u7ec4\u540d\u79f0\u65e0\u6548\u3002\u8bf7\u6307\u5b9a\u4ee5 '+' \u5f00\u5934\u7684\u5b57\u7b26\u4e32\u4f5c\u4e3a\u6709\u6548\u7684\u78c1\u76d8\u7ec4\u540d\u79f0\u3002"
          },

          {
           "INVALID_PREFIX",
           "\u5b9e\u4f8b\u524d\u7f00\u65e0\u6548\u3002\u8bf7\u6307\u5b9a\u6700\u957f\u4e3a 8 \u4e2a\u5b57\u7b26\u7684\u524d\u7f00\u3002\u8be5\u524d\u7f00\u4e0d\u80fd\u662f\u73b0\u6709\u7684\u5355\u5b9e\u4f8b\u6570\u636e\u5e93\u7684 SID\u3002"
          },

          {
           "INVALID_ROLE",
           "\u7528\u4e8e\u6267\u884c\u6b64\u64cd\u4f5c\u7684\u6570\u636e\u5e93\u7528\u6237\u89d2\u8272\u65e0\u6548\u3002\u53ea\u6709\u5177\u6709 SYSDBA \u89d2\u8272\u7684\u7528\u6237\u624d\u80fd\u6267\u884c\u6b64\u64cd\u4f5c\u3002"
          },

          {
           "EM_CONFIG_FAILURE",
           "EM \u914d\u7f6e\u5931\u8d25, \u51fa\u73b0\u4ee5\u4e0b\u5f02\u5e38\u9519\u8bef:"
          },

          {
           "EMCA_SCRIPT_SUGGESTION",
           "\u60a8\u53ef\u4ee5\u901a\u8fc7\u8fd0\u884c {0} \u811a\u672c\u5c1d\u8bd5\u5728 Enterprise Manager \u4e2d\u914d\u7f6e\u5df2\u8f6c\u6362\u7684\u96c6\u7fa4\u6570\u636e\u5e93\u3002"
          },
          
           {
           "ASM_INSTANCE_NOT_EXIST",
           "\u5728\u8282\u70b9 {0} \u4e0a\u627e\u4e0d\u5230\u96c6\u7fa4 ASM \u5b9e\u4f8b\u3002\u8bf7\u786e\u4fdd\u5b58\u5728\u6b63\u5728\u6240\u6709\u4e3b\u673a\u4e0a\u8fd0\u884c\u7684\u96c6\u7fa4 ASM \u5b9e\u4f8b\u3002"
          },

        {"CONVERT_MSG",                       "\u5c06\u6570\u636e\u5e93 \"{0}\" \u8f6c\u6362\u4e3a\u96c6\u7fa4\u6570\u636e\u5e93\u3002\u76ee\u6807 Oracle \u4e3b\u76ee\u5f55: {1}\u3002\u6570\u636e\u5e93\u89d2\u8272: {2}\u3002"},
        {"ADD_DATA_CONTROL_FILES",                    "\u8bbe\u7f6e\u6570\u636e\u6587\u4ef6\u548c\u63a7\u5236\u6587\u4ef6"},                    //"Set Data File and Control File"},
        {"ADD_INSTANCES",                             "\u6dfb\u52a0\u6570\u636e\u5e93\u5b9e\u4f8b"},                    //"Add Instances"},
        {"ADD_REDO_LOGS",                             "\u6dfb\u52a0\u91cd\u505a\u65e5\u5fd7"},               //Add Redo Logs
        {"ENABLE_THREADS",                            "\u4e3a\u6240\u6709\u6570\u636e\u5e93\u5b9e\u4f8b\u542f\u7528\u7ebf\u7a0b"},             //Enable Threads for All Database Instances.        
        {"SET_TEMP_TABLESPACE",                       "\u8bbe\u7f6e TEMP \u8868\u7a7a\u95f4"},                    //"Set TEMP Tablespace"}, 
        {"ADD_UNDO_TBS",                              "\u6dfb\u52a0 UNDO \u8868\u7a7a\u95f4"},                    //"Add UNDO Tablespace"}, 
        {"ADD_TRACE_FILES",                           "\u6dfb\u52a0\u8ddf\u8e2a\u6587\u4ef6"},                    //"Add Trace Files"},
        {"SET_FLASH_RECOVERY",                        "\u8bbe\u7f6e\u5feb\u901f\u6062\u590d\u533a"},                    //"Set Flash Recovery Area" 
        {"UPDATE_ORATAB",                             "\u66f4\u65b0 Oratab"},                    //"Update Oratab"},  
        {"UPDATE_REGISTRY",                           "\u66f4\u65b0\u6ce8\u518c\u8868"},                    //"Update Registry"},
        {"CREATE_PWD_FILES",                          "\u521b\u5efa\u53e3\u4ee4\u6587\u4ef6"},                   //Create Password Files.
        {"CONFIGURE_LISTENERS",                       "\u914d\u7f6e\u76d1\u542c\u7a0b\u5e8f"},                 //"Configure Listeners"},      
        {"CONFIGURE_CRS_RESOURCE",                    "\u914d\u7f6e\u76f8\u5173\u7684 CRS \u8d44\u6e90"},             //"Configure Related CRS Resources"},   
        {"ADD_NET_SERVICES",                          "\u6dfb\u52a0 NetService \u6761\u76ee"},                    //"Add Net Service Entries"},
        {"START_CLUSTER_DB",                          "\u542f\u52a8\u96c6\u7fa4\u6570\u636e\u5e93"},                    //"Starting Cluster Database"},
        {"START_LISTENERS",                           "\u542f\u52a8\u76d1\u542c\u7a0b\u5e8f"},                    //"Start Listeners"},
        {"CONFIGURE_EM",                              "\u5c06\u5df2\u8f6c\u6362\u7684\u6570\u636e\u5e93\u914d\u7f6e\u4e3a\u7531 Grid Control \u7ba1\u7406"},                    //"Configuring the Converted Database for Management with Grid Control"},
        {"CLUSTER_NOT_CONFIGURED",                    "\u96c6\u7fa4\u4ef6\u672a\u914d\u7f6e"},                      //Cluster is not configured
        {"CLUSTER_NOT_RUNNING",                       "\u96c6\u7fa4\u4ef6\u672a\u8fd0\u884c"},                      //Cluster is not running
        {"DB_SOFTWARE_NOT_PRESENT",                   "\u6570\u636e\u5e93\u8f6f\u4ef6\u4e0d\u5b58\u5728"},                      //Database Software is not present
        {"CONFIGURED_FOR_INSTANCES",                  "\u5df2\u4e3a\u4ee5\u4e0b\u6570\u636e\u5e93\u5b9e\u4f8b\u914d\u7f6e: "},                      //Already configured for the following database instance(s)
        {"CRS_VERSION_CHECK_FAILED",                  "CRS \u7248\u672c\u65e0\u6548\u3002\u8981\u6c42 10.2.0.0 \u7248\u548c\u66f4\u9ad8\u7248\u672c\u3002"},                      //CRS version is not valid. Required 10.2.0.0 version and higher.
        {"CRS_11_VERSION_CHECK_FAILED",               "CRS \u7248\u672c\u65e0\u6548\u3002\u8981\u6c42 11.0 \u7248\u548c\u66f4\u9ad8\u7248\u672c\u3002"},                      //CRS version is not valid. Required 11.0 version and higher.

        {"ASM_DISCOVERYSTRING_NOT_SHARED",            "ASM \u78c1\u76d8\u5b57\u7b26\u4e32 [{0}] \u5728\u8282\u70b9 [{1}] \u4e0a\u4e0d\u5171\u4eab\u3002"},
        {"SPFILE_NOT_SHARED",                         "SPFile \u4e0d\u5728\u5171\u4eab\u4f4d\u7f6e\u4e2d\u3002"},
        {"SI_ASM_ALREADY_PRESENT",                    "\u5355\u5b9e\u4f8b ASM \u5728\u8282\u70b9 [{0}] \u4e0a\u5df2\u5b58\u5728\u3002\u8bf7\u786e\u4fdd\u5148\u5220\u9664\u8fd9\u4e9b\u5b9e\u4f8b, \u7136\u540e\u7ee7\u7eed\u3002"},
        {"CLUSTERED_ASM_ALREADY_PRESENT",             "\u96c6\u7fa4 ASM \u5df2\u5728\u672c\u5730\u8282\u70b9\u4e0a\u914d\u7f6e\u3002"},
        {"CONFIGURED_FOR_INSTANCES",                  "\u5df2\u4e3a\u4ee5\u4e0b\u6570\u636e\u5e93\u5b9e\u4f8b\u914d\u7f6e: "},
        {"DG_BROKER_FILES_NOT_SHARED", "Data Guard \u4e2d\u4ecb\u5728\u6b64\u7269\u7406\u5907\u7528\u6570\u636e\u5e93\u4e0a\u5df2\u542f\u7528\u3002\u4f46\u662f, ASM \u5b58\u50a8\u4e2d\u6ca1\u6709\u4e2d\u4ecb\u5143\u6570\u636e\u6587\u4ef6 \"{0}\"\u3002\u8981\u5c06\u7269\u7406\u5907\u7528\u6570\u636e\u5e93\u8f6c\u6362\u4e3a\u96c6\u7fa4\u6570\u636e\u5e93, \u5fc5\u987b\u5728\u6240\u6709\u96c6\u7fa4\u8282\u70b9\u90fd\u53ef\u8bbf\u95ee\u7684\u5171\u4eab\u5b58\u50a8\u4e0a\u9884\u914d\u7f6e\u6570\u636e\u5e93\u53c2\u6570 dg_broker_config_file1 \u548c dg_broker_config_file2 \u6307\u5b9a\u7684 Data Guard \u4e2d\u4ecb\u5143\u6570\u636e\u6587\u4ef6\u3002"},
        //ASM Conversion
        {"UPDATING_DISKGROUPS",                       "\u66f4\u65b0\u78c1\u76d8\u7ec4"},                    //"Updating Disk Groups"},
        {"ADD_ASM_INSTANCES",                         "\u521b\u5efa ASM \u5b9e\u4f8b"},              //Adding ASM Instance
        {"PROCESSING_PRECHECKS",                      "\u5904\u7406\u9884\u68c0\u67e5"},              //Processing prechecks
        {"CREATING_STARTUP_FILE",                     "\u521b\u5efa\u542f\u52a8\u53c2\u6570\u6587\u4ef6"},              //Creating Files
        {"START_CLUSTER_ASM",                         "\u542f\u52a8 ASM \u5b9e\u4f8b"},              //Starting ASM Instances
        {"MOUNT_DISKGROUPS",                          "\u88c5\u8f7d\u78c1\u76d8\u7ec4"},              //Mounting Disk Groups
        {"DEPENDENT_DATABASE_RUNNING",                "\u6570\u636e\u5e93 [{0}] \u6b63\u5728\u4f7f\u7528\u5355\u5b9e\u4f8b ASM\u3002\u8bf7\u786e\u4fdd\u5173\u95ed\u6570\u636e\u5e93, \u7136\u540e\u7ee7\u7eed\u3002"},              //Database {0} is running using Single Instance ASM. Please ensure to shutdown database and continue.
        {"DEPENDENT_DATABASES_RUNNING",               "\u6570\u636e\u5e93 [{0}] \u6b63\u5728\u4f7f\u7528\u5355\u5b9e\u4f8b ASM\u3002\u8bf7\u786e\u4fdd\u5173\u95ed\u6570\u636e\u5e93, \u7136\u540e\u7ee7\u7eed\u3002"},              //Database {0} is running using Single Instance ASM. Please ensure to shutdown database and continue.
        {"CONFIGURE_EM_ASM",                          "\u5c06\u5df2\u8f6c\u6362\u7684 ASM \u914d\u7f6e\u4e3a\u7531 Grid Control \u7ba1\u7406"},
        {"DISKGROUP_MOUNT_STATUS_PASS",               "\u78c1\u76d8\u7ec4 {0} \u5df2\u5728\u5b9e\u4f8b {1} \u4e0a\u88c5\u8f7d\u3002"},   //Disk Group {0} is mounted on instance {1} 
        {"DISKGROUP_MOUNT_STATUS_FAIL",               "\u5728\u5b9e\u4f8b {0} \u4e0a\u88c5\u8f7d\u6b64\u78c1\u76d8\u7ec4\u65f6\u51fa\u73b0\u95ee\u9898"}, //"Problem in mounting Disk Group on instance : {0} "
        {"DISKGROUP_MOUNT_STATUS_ALL_FAIL",           "\u5728\u5b9e\u4f8b {1} \u4e0a\u88c5\u8f7d\u78c1\u76d8\u7ec4 {0} \u65f6\u51fa\u73b0\u95ee\u9898"},                                   //"Problem in mounting Disk Group {0} on instance : {1}"
        {"DISKGROUP_NOMOUNT_STATUS",                  "\u672a\u88c5\u8f7d\u78c1\u76d8\u7ec4"},                     //"Disk Group is not mounted"
        {"NO_ASM_ADMIN",                              "\u8981\u521b\u5efa ASM \u5b9e\u4f8b, \u5e94\u8be5\u542f\u7528\u64cd\u4f5c\u7cfb\u7edf\u9a8c\u8bc1, \u4ee5\u4fbf\u4f5c\u4e3a\u5177\u6709 SYSASM \u7cfb\u7edf\u6743\u9650\u7684\u7528\u6237\u8fdb\u884c\u8fde\u63a5\u3002\u6709\u5173\u5982\u4f55\u4e3a SYSASM \u542f\u7528\u64cd\u4f5c\u7cfb\u7edf\u9a8c\u8bc1\u7684\u8be6\u7ec6\u4fe1\u606f, \u8bf7\u53c2\u9605\u5b89\u88c5\u6307\u5357\u3002"},
        {"MORE_NODE_SELECTED_FOR_STANDBY",            " \u5907\u7528\u6570\u636e\u5e93\u5b9e\u4f8b\u6570\u4e0d\u80fd\u8d85\u8fc7\u4e3b\u6570\u636e\u5e93\u5b9e\u4f8b\u6570\u3002"},
        {"FSFO_ENABLED_ERROR",                        "\u6b64\u6570\u636e\u5e93\u662f\u542f\u7528\u4e86\u5feb\u901f\u542f\u52a8\u6545\u969c\u8f6c\u79fb\u7684 Data Guard \u914d\u7f6e\u7684\u6210\u5458\u3002\u5fc5\u987b\u7981\u7528\u5feb\u901f\u542f\u52a8\u6545\u969c\u8f6c\u79fb, \u624d\u80fd\u5c06\u6570\u636e\u5e93\u8f6c\u6362\u4e3a RAC\u3002"},
        {"MAX_PROTECTION_ENABLED_ERROR",              "\u6b64\u6570\u636e\u5e93\u662f\u542f\u7528\u4e86\u6700\u5927\u4fdd\u62a4\u6a21\u5f0f\u7684 Data Guard \u914d\u7f6e\u7684\u6210\u5458\u3002\u5fc5\u987b\u7981\u7528\u6700\u5927\u4fdd\u62a4\u6a21\u5f0f, \u624d\u80fd\u5c06\u6570\u636e\u5e93\u8f6c\u6362\u4e3a RAC\u3002"},
        {"DB_HOME_NOT_RAC_ENABLED",                   "Oracle \u4e3b\u76ee\u5f55\u4e0d\u662f\u96c6\u7fa4\u6570\u636e\u5e93\u4e3b\u76ee\u5f55\u3002\u8bf7\u786e\u4fdd\u4f7f\u7528 RAC \u9009\u9879\u94fe\u63a5 Oracle \u4e8c\u8fdb\u5236\u6587\u4ef6\u3002"},
        {"SOURCE_DB_VERSION_NOT_EQUALS_TARGET_DB_VERSION","\u6e90\u6570\u636e\u5e93\u7248\u672c {0} \u548c\u76ee\u6807\u6570\u636e\u5e93\u7248\u672c {1} \u4e0d\u540c\u3002\u4ec5\u5f53\u8fd9\u4e24\u4e2a\u7248\u672c\u76f8\u540c\u65f6\u624d\u80fd\u8fdb\u884c\u8f6c\u6362"},
        {"ORATAB_PERMISSION",                         "\u6587\u4ef6 {0} \u4e0d\u80fd\u5728\u8282\u70b9 {1} \u4e0a\u66f4\u65b0\u3002"},
        {"SCAN_LISTENER_NOT_RUNNING",                 "\u626b\u63cf\u76d1\u542c\u7a0b\u5e8f\u672a\u8fd0\u884c\u3002"},
        {"SCAN_LISTENER_NOT_EXIST",                   "\u626b\u63cf\u76d1\u542c\u7a0b\u5e8f\u4e0d\u5b58\u5728\u3002"},
        {"DEFAULT_LISTENER_NOT_RUNNING",              "\u9ed8\u8ba4\u76d1\u542c\u7a0b\u5e8f\u672a\u8fd0\u884c\u3002"},
        {"DEFAULT_LISTENER_NOT_EXIST",                "\u9ed8\u8ba4\u76d1\u542c\u7a0b\u5e8f\u4e0d\u5b58\u5728\u3002"},
        {"DEFAULT_LISTENER_NOT_CONFIGURED_IN_CRS_HOME","\u672a\u5728\u7f51\u683c\u57fa\u7840\u7ed3\u6784\u4e3b\u76ee\u5f55\u4e2d\u914d\u7f6e\u9ed8\u8ba4\u76d1\u542c\u7a0b\u5e8f\u3002"},
        {"NO_DATA_MOVEMENT_FOR_STANDBY",              "\u7269\u7406\u5907\u7528\u6570\u636e\u5e93\u8f6c\u6362\u4e0d\u652f\u6301\u4f7f\u7528\u65b0\u7684\u6570\u636e\u5e93\u533a\u548c\u6062\u590d\u533a\u3002\u73b0\u6709\u6570\u636e\u5e93\u6587\u4ef6\u548c\u6062\u590d\u533a\u5e94\u8be5\u5df2\u4f4d\u4e8e\u5171\u4eab\u5b58\u50a8\u4e0a\u3002"},
        {"MORE_NODE_SELECTED_FOR_STANDBY",            "\u5907\u7528\u6570\u636e\u5e93\u5b9e\u4f8b\u6570\u4e0d\u80fd\u8d85\u8fc7\u4e3b\u6570\u636e\u5e93\u5b9e\u4f8b\u6570\u3002"},
        {"MAP_UNDO_TBS",                              "\u5c06 UNDO \u8868\u7a7a\u95f4\u5206\u914d\u5230\u5b9e\u4f8b"},
        {"NOT_ENOUGH_UNDO_FOR_STANDBY",               "\u6b64\u7269\u7406\u5907\u7528\u6570\u636e\u5e93\u53ea\u6709 {0} \u4e2a\u8fd8\u539f\u8868\u7a7a\u95f4\u3002\u5c06\u7269\u7406\u5907\u7528\u6570\u636e\u5e93\u8f6c\u6362\u4e3a {1} \u8282\u70b9\u96c6\u7fa4\u6570\u636e\u5e93\u9700\u8981 {1} \u4e2a\u5df2\u5b58\u5728\u7684\u8fd8\u539f\u8868\u7a7a\u95f4\u3002\u7531\u4e8e\u8fd9\u662f\u7269\u7406\u5907\u7528\u6570\u636e\u5e93, \u56e0\u6b64\u5fc5\u987b\u5728\u4e3b\u6570\u636e\u5e93 \"{2}\" \u4e0a\u521b\u5efa\u9644\u52a0\u8fd8\u539f\u8868\u7a7a\u95f4\u3002\u4e00\u65e6\u5e94\u7528\u4e86\u6765\u81ea\u4e3b\u6570\u636e\u5e93\u7684\u91cd\u505a\u64cd\u4f5c, \u968f\u540e\u5c06\u4f1a\u5bf9\u7269\u7406\u5907\u7528\u6570\u636e\u5e93\u6267\u884c\u521b\u5efa\u8868\u7a7a\u95f4\u7684\u64cd\u4f5c\u3002\u6b64\u65f6\u53ef\u4ee5\u5c1d\u8bd5\u5c06\u6b64\u6570\u636e\u5e93\u8f6c\u6362\u4e3a\u96c6\u7fa4\u6570\u636e\u5e93\u3002"},
        {"ASM_CONVERSION_NOT_SUPPORTED",              "\u542f\u52a8 11.2 \u6570\u636e\u5e93\u53d1\u884c\u7248 ASM \u5728\u96c6\u7fa4\u73af\u5883\u4e2d\u5c06\u59cb\u7ec8\u914d\u7f6e\u4e3a\u96c6\u7fa4\u8303\u56f4\u7684\u670d\u52a1\u3002ASM \u8f6c\u6362\u5728 RCONFIG \u4e2d\u4e0d\u518d\u662f\u53d7\u652f\u6301\u7684\u64cd\u4f5c\u3002"},

        //Add/Delete                                                                                                                               
        {"EMPTY_SERVERPOOLLIST",                      "\u670d\u52a1\u5668\u6c60\u5217\u8868\u4e3a\u7a7a\u3002"},
        {"SERVERPOOL_NOT_EXISTS",                     "\u670d\u52a1\u5668\u6c60 {0} \u4e0d\u5b58\u5728\u3002"},
        {"LEGACY_SERVERPOOL_NOT_ALLOWED",             "\u670d\u52a1\u5668\u6c60 {0} \u662f\u65e7\u7c7b\u578b\u7684\u670d\u52a1\u5668\u6c60\u3002\u7b56\u7565\u7ba1\u7406\u7684\u6570\u636e\u5e93\u4e0d\u80fd\u4f7f\u7528\u65e7\u7c7b\u578b\u7684\u670d\u52a1\u5668\u6c60\u3002"},
        
        {"CRSADMIN_ROLE_REQ",                         "\u5fc5\u987b\u6709 CRSAdmin \u6743\u9650\u624d\u80fd\u521b\u5efa\u670d\u52a1\u5668\u6c60\u3002"},
        {"NO_NODE_AVAILABLE",                         "\u6ca1\u6709\u8282\u70b9\u53ef\u7528\u4e8e\u6dfb\u52a0\u5b9e\u4f8b\uff0c \u56e0\u4e3a\u6570\u636e\u5e93 \"{0}\" \u5728\u96c6\u7fa4\u7684\u6240\u6709\u8282\u70b9\u4e0a\u90fd\u5df2\u5177\u6709\u5b9e\u4f8b\u3002"},
        {"INSTANCE_ALREADY_RUNNING_ON_NODE",          "\u8282\u70b9 \"{0}\" \u4e0a\u5df2\u8fd0\u884c\u6709\u6570\u636e\u5e93\u5b9e\u4f8b\u3002\u4e0d\u80fd\u5411\u4e00\u4e2a\u8282\u70b9\u6dfb\u52a0\u591a\u4e2a\u5b9e\u4f8b\u3002"},
        {"ADD_DELETE_NOT_AVAILABLE_IN_POLICY_MANAGED_DB", "\u6570\u636e\u5e93 \"{0}\" \u662f\u7b56\u7565\u7ba1\u7406\u7684\u6570\u636e\u5e93\u3002\u4e0d\u5141\u8bb8\u5bf9\u7b56\u7565\u7ba1\u7406\u7684\u6570\u636e\u5e93\u6267\u884c\u6dfb\u52a0/\u5220\u9664\u5b9e\u4f8b\u7684\u64cd\u4f5c\u3002"},
        {"NEITHER_SIHA_NOR_CRS_HOME",                 "Oracle \u4e3b\u76ee\u5f55 \"{0}\" \u4e0d\u80fd\u7528\u4e8e\u521b\u5efa ASM"},
        {"DB_CENTRIC_SERVER_NOT_AVAILABLE", "\u6240\u9009\u670d\u52a1\u5668 {0} \u5305\u542b\u5728\u53ef\u80fd\u6258\u7ba1\u5176\u4ed6\u6570\u636e\u5e93\u7684\u5176\u4ed6\u670d\u52a1\u5668\u6c60\u4e2d\u3002\u9009\u62e9\u8fd9\u4e9b\u670d\u52a1\u5668\u53ef\u80fd\u4f1a\u5bfc\u81f4\u5728\u521b\u5efa\u6b64\u6570\u636e\u5e93\u65f6\u4ece\u5176\u4ed6\u670d\u52a1\u5668\u6c60\u4e2d\u53d6\u51fa\u670d\u52a1\u5668\u3002"},
        {"SERVICE_CENTRIC_SERVER_NOT_AVAILABLE_FOR_ALLOCATE", "\u6240\u9009\u670d\u52a1\u5668\u6c60\u672a\u5206\u914d\u6709\u4efb\u4f55\u670d\u52a1\u5668\u3002\u53ef\u80fd\u65e0\u6cd5\u5728\u521b\u5efa\u540e\u542f\u52a8\u6570\u636e\u5e93\u5b9e\u4f8b\u3002"},

        {"CHANGE_TRACKING_LOCATION_NOT_SHARED",  "\u6b64\u6570\u636e\u5e93\u542f\u7528\u4e86 RMAN \u5757\u66f4\u6539\u8ddf\u8e2a\u529f\u80fd, \u5e76\u4e14\u5757\u66f4\u6539\u8ddf\u8e2a\u6587\u4ef6\u4f4d\u4e8e\u672c\u5730\u5b58\u50a8\u4e2d\u3002\u5728\u5c06\u6570\u636e\u5e93\u8f6c\u6362\u4e3a RAC \u4e4b\u524d, \u60a8\u9700\u8981\u7981\u7528 RMAN \u5757\u66f4\u6539\u8ddf\u8e2a\u529f\u80fd\u6216\u8005\u5c06\u5757\u66f4\u6539\u8ddf\u8e2a\u6587\u4ef6\u79fb\u81f3\u5171\u4eab\u4f4d\u7f6e\u3002"},        

        //Windows                                                                                             
        {"WINDOWS_WALLET_FAILURE",                    "\u65e0\u6cd5\u5c06 Oracle \u4e3b\u76ee\u5f55\u7528\u6237\u53e3\u4ee4\u4fdd\u5b58\u5728\u5b89\u5168 Wallet \u4e2d\u3002"},
        {"WINDOWS_PASSWORD_RETRIEVE_FAILURE",         "\u65e0\u6cd5\u68c0\u7d22 Oracle \u4e3b\u76ee\u5f55\u7528\u6237\u53e3\u4ee4\u3002"},
        {"WINDOWS_PASSWORD_INCORRECT",                "Oracle \u4e3b\u76ee\u5f55\u7528\u6237\u53e3\u4ee4\u4e0d\u6b63\u786e\u3002"},
        {"WINDOWS_SERVICECREDS_NOT_SUPPLIED",         "\u672a\u63d0\u4f9b Oracle \u4e3b\u76ee\u5f55\u7528\u6237\u8eab\u4efd\u8bc1\u660e\u3002"},
    };
}
