/*
 * Supplies the Simplified Chinese text for validation messages: short check titles, plus success,
 * warning and failure sentences for disk space, shared storage, listeners, ASM, Grid
 * Infrastructure, server pools, SIDs, database and PDB names, Oracle homes, oratab and cluster
 * verification results. ResourceBundle.getBundle selects this class for the zh_CN locale when
 * asked for the base name oracle.sysman.assistants.common.resource.ValidationResourceBundle.
 * ListResourceBundle then reads the key/text pairs from getContents and answers getString and
 * getObject by key. A key not present here is looked up along the parent chain, in less specific
 * bundles of the same base name.
 */
package oracle.sysman.assistants.common.resource;

import java.util.ListResourceBundle;

/**
 * Keeps no per-instance state: every instance hands out the one static table, so all behaviour
 * comes from ListResourceBundle plus the data below. Lookups match keys exactly, including case. A
 * caller that asks for a key found neither here nor in any parent bundle gets a
 * MissingResourceException from getString rather than null. Callers therefore have to use the key
 * strings exactly as spelled in the table, for example SCAN_LSNR_NOT_COFG. Adding a message means
 * adding a row here and keeping its key identical to the one the calling code requests.
 */
public class ValidationResourceBundle_zh_CN extends ListResourceBundle
{

    /**
     * ListResourceBundle calls this to obtain the table it indexes by key. Each inner array must
     * be a pair whose first element is the String key and whose second element is the value
     * returned for it. Here every value is a String, so getString can be used for every key
     * without a ClassCastException.
     */
    @Override
    public Object[][] getContents()
    {
        // Hands back the static array itself, not a copy. The literal is therefore built once,
        // when the class is initialised, and not on every call. Every instance of this bundle sees
        // the same rows. Any change written into this array or into the package-visible field is
        // visible to later readers of the table.
        return contents;
    }

    /**
     * Each row is {key, text}. Numbered braces are positional arguments in java.text.MessageFormat
     * syntax that the caller supplies. For example, ENOUGH_SPACE formatted with "/u01", 100 and
     * 250 gives "/u01有足够的空间。所需空间为 100 MB, 可用空间为 250 MB。", so the sizes must already be in
     * megabytes. Argument order follows the numbers, not the sentence: INST_EXIST shows {1} before
     * {0}, so the instance name is argument 0 and the node is argument 1. When the text is run
     * through MessageFormat, the doubled quote in PDB_ADMIN_INVALID_CHAR prints as a single quote,
     * giving 'C##'.
     */
    static Object[][] contents = {
       {"SPACE_CHECK_SHORT", "磁盘空间检查"},
       {"SHARED_CHECK_SHORT", "共享存储检查"},
       {"FILE_CHECK_SHORT", "文件有效性检查"},
       {"SKIP_CVU_CHECK", "已跳过集群验证检查。"},
       {"ENOUGH_SPACE","{0}有足够的空间。所需空间为 {1} MB, 可用空间为 {2} MB。"},
       {"SPACE_VALIDATION_FAILED", "位置{0}的磁盘空间验证未通过"},
       {"LOCATION_SHARED", "{0}在集群节点之间共享。"},
       {"LOCATION_OCFS", "{0}是 OCFS 文件系统。OCFS 不是 Oracle RAC 数据库支持的集群文件系统。"},
       {"LOCATION_NOT_SHARED", "{0}不在集群节点之间共享。"},
       {"NOT_ENOUGH_SPACE","{0}没有足够的空间。所需空间为 {1} MB, 可用空间为 {2} MB。"},
       {"LOCATION_NOT_EXIST", "位置{0}不存在。"},
       {"LOCATION_NOT_WRITABLE", "位置{0}不可写。"},
       {"INST_EXIST","节点 {1} 上已存在名为 {0} 的其他实例。"},
         //Add Instance Check
       {"INSTANCE_ALREADY_RUNNING_ON_NODE","节点 \"{0}\" 上已运行有数据库实例。不能向一个节点添加多个实例。"},
       {"NO_NODE_AVAILABLE","没有节点可用于添加实例， 因为数据库 \"{0}\" 在集群的所有节点上都已具有实例。"},
         //Delete Instance Check
       {"CLUSTER_NOT_CONFIGURED_ON_NODE","集群未在以下节点上配置或运行: "},
       {"RAC_LISTENER_CHECK_SHORT", "RAC 监听程序检查"},
       {"SCAN_LSNR_NOT_COFG", "Oracle Grid Infrastructure 主目录中未配置扫描监听程序。要创建数据库, 需要配置扫描监听程序"}, 
       {"SCAN_LSNR_NOT_COFG_SOFT", "Oracle Grid Infrastructure 主目录中未配置 SCAN 监听程序。除非有本地监视程序, 否则需要配置 SCAN 监听程序"}, 
       {"SCAN_LISTENER_NOT_RUNNING_WARNING",  "SCAN 监听程序没有从网格基础结构主目录运行。"},
       {"DEFAULT_LSNR_NOT_COFG", "未在网格基础结构主目录中配置默认监听程序 \"LISTENER\"。"},
       {"DEFAULT_LSNR_NOT_RUNNING_ON_NODES", "默认监听程序未在节点{0}上运行。"},
       {"RAC_LSNR_CHECK_FAILED", "无法检查 SCAN 监听程序或默认监听程序的状态: \n\n {0}。"},
       {"RAC_LSNR_CHECK_SUCCEEDED", "默认监听程序验证成功。"}, 
       {"SCAN_LSNR_CHECK_SUCCEEDED", "SCAN 监听程序验证成功。"},
       {"SCAN_LSNR_FIXUP_DESC", "启动 SCAN 监听程序。"},
       {"DEFAULT_LSNR_FIXUP_DESC", "启动默认监听程序。"},
       {"DEFAULT_LSNR_FIXUP_SUCCEEDED", "默认监听程序已启动。"},
       {"SCAN_LSNR_FIXUP_SUCCEEDED", "SCAN 监听程序已启动。"},
       {"ADD_INST_DESC", "添加实例检查"},
       {"CANNOT_DELETE_LAST_INSTANCE", "RAC 数据库的最后一个数据库实例无法删除。请删除数据库本身。"},
       {"DELETE_INSTANCE_CHECK", "删除实例检查"},
       /** Service name not valid. */
       {"SERV_NAME_NOT_VALID", "指定的服务名无效。"},
       /** The service name cannot be the same as the database default service name.*/
       {"SERV_NAME_SAME_AS_DB_SERV_NAME", "服务名 \"{0}\" 不能与数据库默认服务名 \"{1}\" 相同。"},
       /** The service name should start with an alphabetic character.*/
       {"SERV_NAME_START_ALPHA", "服务名无效。服务名必须以字母字符开头。"},
       //ASM check messages
       {"ASM_CHECK_SHORT", "ASM 检查"},
       {"CAN_NOT_USE_ASM", "由于以下原因, 无法将 ASM 用作数据库存储: \n\n{0}"},
       {"ASM_VERSION_NOT_COMPATIBLE", "ASM 版本应该高于或等于数据库主目录版本。您的数据库主目录版本为 {0}, ASM 版本为 {1}。您需要升级 ASM。"},
       {"ASM_NEEDS_UPGRADE", "ASM 版本应该高于或等于数据库主目录版本。您的目标数据库主目录版本为 {0}, ASM 版本为 {1}。您需要先升级 ASM, 然后再升级数据库。"},
       {"NO_DISKGROUPS_FOUND", "未找到 ASM 磁盘组。"},
       {"ASM_CHECK_SUCCEEDED", "ASM 检查成功。"},
       {"ASM_CHECK_FAILED", "由于以下原因, ASM 检查失败: \n\n{0}"},
       /** Password file creation on disk group {0} fails: its compatible.asm is {1} and it should be at least {2}.*/
       {"DG_ASM_COMPAT", "在磁盘组 \"{0}\" 上创建口令文件将会失败, 因为需要 \"{2}\" 或更高版本的 compatible.asm。当前的 compatible.asm 为 \"{1}\", 请选择具有正确的 compatible.asm 属性值的磁盘组。"},
       {"ACFS_DEPENDENCY_ERROR", "文件系统位置 \"{0}\" 是 ASM 集群文件系统, 但未注册到集群件。在 Oracle Grid Infrastructure 主目录中使用 \"srvctl add filesystem\" 命令可以将此文件系统注册为资源。"},
       //RAC Home check messages
       {"RAC_HOME_CHECK_SHORT", "RAC 主目录检查"},
       {"LOCAL_NODE_CHECK", "本地节点检查"},
       {"GI_NOT_CONFIGURED", "网格基础结构主目录尚未在所选主机上安装和配置。"},
       {"GI_NOT_RUNNING", "网格基础结构未在所选主机上运行。"},
       {"GI_VERSION_NOT_COMPATIBLE", "网格基础结构主目录版本应该高于或等于数据库主目录版本。您的数据库主目录版本为 {0}, 网格基础结构主目录版本为 {1}。"},
       {"GI_CHECK_FAILED", "无法检查网格基础结构的状态和版本。"},
       {"GI_CHECK_SUCCEEDED", "网格基础结构验证成功。"},
       {"GI_CONFIGURED_RUNNING", "网格基础结构已配置并运行。"},
       {"GI_NOT_CONFIGURED_PRE112", "集群件主目录尚未在所选主机上安装和配置。"},
       {"GI_NOT_RUNNING_PRE112", "集群件未在所选主机上运行。"},
       {"GI_VERSION_NOT_COMPATIBLE_PRE112", "集群件主目录版本应该高于或等于数据库主目录版本。您的数据库主目录版本为 {0}, 网格基础结构主目录版本为 {1}"},
       {"GI_CHECK_FAILED_PRE112", "无法检查集群件的状态和版本。"},
       {"LOCAL_NODE_NOTIN_NODELIST", "在创建数据库期间, 本地节点 \"{0}\" 应该属于节点列表。"},
       {"DB_NAME_LENGTH", "数据库名必须为 1 到 30 个字符。"},
       {"GDB_NAME_LENGTH", "全局数据库名称不能超过 128 个字符。"},
       {"DB_NAME_START_ALPHA", "数据库名无效。数据库名必须以字母字符开始。"},
       {"DB_NAME_VALID_CHARS", "数据库名无效。数据库名只能包括字母字符, 数字或 '_', '#' 或 '$' 字符。"},
       {"DB_DOMAIN_LENGTH", "数据库域名长度必须在 0 到 128 个字符之间。"},
       {"DB_DOMAIN_START_ALPHA", "数据库域名无效。数据库域名必须以字母字符开始。"},
       {"DB_DOMAIN_VALID_CHARS", "数据库域名无效。数据库域名只能包含字母字符, 数字或 '.', '-', '#' 或 '$' 字符。"},
       {"SID_NOT_NULL", "SID 不能为空。"},
       {"SID_LENGTH_NT", "SID 名的长度必须是 1 到 12 个字母数字字符。"},
       {"CLUSTDB_SID_LENGTH_NT", "SID 前缀的长度必须是 1 到 8 个字母数字字符。"},
       {"SID_LENGTH_UNIX", "SID 名的长度必须是 1 到 12 个字母数字字符。"},
       {"CLUSTDB_SID_LENGTH_UNIX", "SID 前缀的长度必须是 1 到 8 个字母数字字符。"},
       {"SID_LENGTH_VALID_CHARS", "SID 名只能包含字母数字字符。"},
       {"SID_NAME_START_ALPHA", "SID 名必须以字母字符开始。"},
       {"CLUSTER_DB_EXISTS", "集群数据库 (DB_NAME) \"{0}\" 已经存在。请指定另一个 DB_NAME。"},
       {"SID_EXISTS", "Oracle 系统标识符 (SID) \"{0}\" 已经存在。请指定另一个 SID。"},
       {"GI_CONFIGURED_RUNNING_PRE112", "集群件已配置并运行。"},
       {"GI_HOME_IS_NOT_CLUSTER","检测到的网格基础结构主目录用于独立服务器, 而不是用于集群。"},
       //Add Node check messages
       {"ORACLE_NOT_RAC_ENABLED", "Oracle 二进制文件未与 RAC 选项链接"},
       {"NOT_CLUSTER_HOME", "Oracle 主目录没有作为集群主目录安装。您需要在清单中将它注册为集群主目录。"},
       {"GI_CHECK_SHORT", "网格基础结构版本检查"},
       {"ORACLE_HOME_OWNER_CHECK_SHORT", "Oracle 主目录所有者检查"},
       {"ORACLE_HOME_OWNER_CHECK_FAILED", "无法验证用户 \"{0}\" 是否为 Oracle 主目录 \"{1}\" 的所有者。"},
       {"NOT_ORACLE_HOME_OWNER", "用户 \"{0}\" 不是 Oracle 主目录 \"{1}\" 的所有者。"},
       {"ORACLE_HOME_OWNER_VERIFIED", "用户 \"{0}\" 是 Oracle 主目录 \"{1}\" 的所有者。"},
       
       {"SERVER_POOL_CHECK_SHORT", "服务器池检查"},
       {"PQ_NORMAL_SP_CHECK", "服务器池和 PQ 服务器池名称不能相同。"},
       {"SERVER_POOL_SPACE_IN_NAME", "服务器池名称不能包含空格。"},
       {"SERVER_POOL_EMPTY", "服务器池名称不能为空。"},
       {"SERVER_POOL_QUOTE_DOT", "服务器池名称不能以 \".\" 开头或包含单引号。"},
       {"SERVERPOOL_VALID_CHARS", "指定的服务器池名称无效。服务器池名称只能包含字母字符, 数字或者 '_', '#', '.' 或 '$' 字符。"},
       {"SP_LENGTH", "服务器池名称的长度不能超过 250 个字符。"},
       {"SP_FREE_GENERIC", "服务器池名称不能为 \"Free\" 或 \"Generic\"。"},
       {"VALIDATION_OF_SP_FAILED", "服务器池 \"{0}\" 的验证失败 - {1}。"},
       {"VALIDATION_OF_SP_SUCCEEDED", "服务器池验证成功。"},
       {"SERVER_NOT_AVAILABLE_FOR_ALLOCATE", "没有足够的可用服务器分配给服务器池。"},
       {"SERVER_NOT_AVAILABLE_FOR_CREATE", "没有足够的可用服务器用于创建服务器池。"},
       {"SINGLE_SERVER_NOT_AVAILABLE_FOR_CREATE", "不是可用于创建服务器池的单个服务器。"},
       {"SERVER_NOT_AVAILABLE_FOR_CREATE_PQ", "没有足够的可用服务器用于创建并行查询服务器池。"},
       {"SINGLE_SERVER_NOT_AVAILABLE_FOR_CREATE_PQ", "不是可用于创建并行查询服务器池的单个服务器。"},
       {"SERVER_POOL_ALREADY_EXIST", "名为 \"{0}\" 的服务器池已存在。"},
       {"CREATION_OF_SP_WILL_AFFECT", "创建服务器池 \"{0}\" 将对以下资源产生影响 - {1}。"},
       {"CRSADMIN_ROLE_REQ", "需要有 CRS 管理员角色才能创建服务器池。"},
       {"LOCAL_NODE_NOT_ASSIGNED", "要创建单实例策略管理的数据库, 本地节点应该是服务器池 \"{0}\" 的成员。"},
       {"SP_DOES_NOT_EXIST", "服务器池 \"{0}\" 不存在。"},
       
       {"CVU_CHECK_SHORT", "集群验证实用程序检查"},
       {"CVU_TASK_SUCCEEDED", "在节点 \"{1}\" 上进行的集群验证检查 \"{0}\" 成功, 预期值: {2}, 实际值: {3}。"},
       {"CVU_TASK_SUCCEEDED_NORESULT", "在节点 \"{1}\" 上进行的集群验证检查 \"{0}\" 成功。"},
       {"CVU_TASK_FAILED_DETAIL", "在节点 \"{1}\" 上进行的集群验证检查 \"{0}\" 失败, 预期值: {2}, 实际值: {3}。"},
       {"CVU_TASK_FAILED_NORESULT", "在节点 \"{1}\" 上进行的集群验证检查 \"{0}\" 失败。"},
       {"CVU_TASK_FAILED", "以下节点上进行的集群验证检查失败: {0}。"},
       {"CVU_TASK_SUCCEEDED_ALL", "以下节点上进行的集群验证检查 \"{0}\" 成功: {1}。"},
       {"MEMORY_PARAMS_VERIFIED", "内存参数检查成功"},
       {"MEMORY_PARAMS_CHECK_FAILED", "由于以下原因, 内存参数检查失败: {0}"},
       {"MEMORY_PARAMS_CHECK_DESC", "内存参数检查"},
       {"INIT_PARAMS_VERIFIED", "初始化参数检查成功"},
       {"INIT_PARAMS_CHECK_FAILED", "由于以下原因, 初始化参数检查失败: {0}"},
       {"INIT_PARAMS_CHECK_DESC", "初始化参数检查"},
       {"ORATAB_CHECK_SHORT","Oratab 权限检查"},
       {"ORATAB_CHECK_SUCCEED","Oratab 权限检查成功。"},
       {"ORATAB_CHECK_ERR","Oratab 权限检查失败: {0}"},
       {"ORATAB_CHECK_RAC_ERR","Oratab 权限检查失败: {0}"},
       {"ORATAB_CHECK_RAC_SUCCEED","在所有节点上进行的 Oratab 权限检查均成功。"},
       {"ORATAB_CHECK_NO_PERMISSION_ORATAB","用户无权修改节点{0}上的 Oratab 文件。"},
       {"WINSVC_CRED_CHECK_SHORT","Oracle 主目录用户检查"},
       {"WINSVC_CRED_CHECK_SUCCESS","Oracle 主目录用户身份证明有效。"},
       {"WINSVC_CRED_INVALID","Oracle 主目录用户或口令不正确。"},
       
       {"DB_IDENTIFICATION_CHECK_SHORT", "数据库标识检查"},
       {"RAC_RESOURCE_EXISTS", "名为 \"{0}\" 的数据库已经注册为 RAC 数据库。请指定其他数据库名称。"},
       {"ORATAB_SID_EXISTS", "Oracle 系统标识符 (SID) 为 \"{0}\" 的数据库实例在 oratab 文件中已存在。请指定另一个 SID。"},
       {"PROCESS_SID_EXISTS", "Oracle 系统标识符 (SID) 为 \"{0}\" 的数据库实例已在此计算机上运行。请指定另一个 SID。"},
       {"SERVICE_SID_EXISTS", "Oracle 系统标识符 (SID) 为 \"{0}\" 的数据库服务已在此计算机上存在。请指定另一个 SID。"},
       {"UNIQUE_CHECK_PASSED", "唯一数据库标识符检查已通过。"},
       {"SID_NOT_UNIQUE", "指定的数据库名称 \"{0}\" 与现有的集群数据库 \"{1}\" 冲突。数据库名称的前 8 个字符应该是唯一的, 因为它们将用于生成策略管理的数据库的实例名称。"},
       {"SERVER_POOL_CHECK_SHORT","服务器池检查"},
       {"VALIDATION_OF_SP_FAILED", "服务器池 \"{0}\" 的验证失败 - {1}。"},
       {"VALIDATION_OF_SP_SUCCEEDED", "服务器池验证成功。"},
       {"SERVER_NOT_AVAILABLE_FOR_ALLOCATE", "没有足够的可用服务器分配给服务器池。"},
       {"SERVER_NOT_AVAILABLE_FOR_CREATE", "没有足够的可用服务器用于创建服务器池。"},
       {"SERVER_POOL_ALREADY_EXIST", "名为 \"{0}\" 的服务器池已存在。"},
       {"CREATION_OF_SP_WILL_AFFECT", "创建服务器池 \"{0}\" 将对以下资源产生影响 - {1}。"},
       {"CRSADMIN_ROLE_REQ", "需要有 CRS 管理员角色才能创建服务器池。"},
       {"CVU_CHECK_SHORT", "集群验证实用程序检查"},
       {"CVU_TASK_SUCCEEDED", "在节点 \"{1}\" 上进行的集群验证检查 \"{0}\" 成功, 预期值: {2}, 实际值: {3}。"},
       {"CVU_TASK_SUCCEEDED_NORESULT", "在节点 \"{1}\" 上进行的集群验证检查 \"{0}\" 成功。"},
       {"CVU_TASK_FAILED", "以下节点上进行的集群验证检查失败: {0}。"},
       {"CVU_TASK_SUCCEEDED_ALL", "以下节点上进行的集群验证检查 \"{0}\" 成功: {1}。"},
       {"MEMORY_PARAMS_VERIFIED", "内存参数检查成功"},
       
       //Unexpected Error
       {"UNEXPECTED_ERROR", "由于意外错误, 无法执行操作: {0}"},
       
       {"IS_NOT_CDB", "选定的数据库不是容器数据库"},
       {"CDB_STATE", "容器数据库未打开"},
       {"CDB_VALIDITY_CHECK", "容器数据库验证检查失败"},
       {"IS_CDB_OPEN", "选定的容器数据库处于打开状态"},
       {"IS_CDB_NOT_OPEN", "容器数据库不处于打开状态"},
       {"CDB_VALIDATION", "容器数据库验证"},
       {"PDB_LIMIT_REACHED", "容器数据库 {0} 已达到最大 PDB 限制, 一个 CDB 最多只能包含 {1} 个 PDB (包括种子)。"},
       {"PDB_LIMIT_REACHED_SE", "容器数据库已达到最大 PDB 限制。创建多个 PDB 需要企业版许可证。"},
       {"PDB_IDENTIFICATION_CHECK_FAILED", "插接式数据库标识检查失败。"},
       {"PDB_NAME_EXIST", "名称为 \"{0}\" 的插接式数据库已存在。"},
       {"PDB_NAME_UNIQUE", "插接式数据库名检查成功。"},
       {"PDB_IDENTIFICATION_VALIDATION", "插接式数据库标识检查"},
       {"PDB_METADATA_FILE_CHECK", "元数据文件完整性检查"},
       {"PDB_ADMIN_UNIQUE", "插接式数据库管理员用户检查成功。"},
       {"PDB_ADMIN_NOT_UNIQUE", "名为 \"{0}\" 的普通用户已存在。无法创建具有相同名称的 PDB 管理员用户。"},
       {"PDB_TAR_XML_CHECK_FAILED", "PDB 档案文件无效。"},
       {"PDB_TAR_XML_CHECK_SUCCESS", "PDB 元数据文件完整性检查成功。"},
       {"PDB_XML_CHECK_FAILED", "PDB 模板文件无效。"},
       {"PDB_XML_NOT_FOUND", "PDB 模板文件不存在。"},
       {"PDB_DFB_NOT_FOUND", "PDB 数据文件备份不存在。"},
       {"PDB_DFB_NOT_READABLE", "PDB 数据文件备份不可读。"},
       {"PDB_XML_CHECK_SUCCESS", "PDB 元数据文件完整性检查成功。"},
       {"PDB_ADMIN_INVALID_CHAR", "{0}: 插接式数据库管理员用户不能以 ''C##'' 开头。"},
       {"PDB_STATUS_CHECK_FAILED", "插接式数据库状态检查失败"},
       {"PDB_STATUS_READ_ONLY", "插接式数据库处于 READ ONLY 模式"},
       {"PDB_STATUS_NOT_OPEN", "插接式数据库没有启动和运行。"},
       {"PDB_STATUS_INVALID", "插接式数据库不处于 READ ONLY 模式"},
       {"PDB_STATUS_SOME_NOT_OPEN", "一个或多个插接式数据库未打开"},
       {"PDB_STATUS_VALIDATION", "插接式数据库状态检查"},
       {"PDB_NAME_LENGTH", "PDB 名称必须为 1 到 30 个字符。"},
       {"PDB_NAME_VALID_CHARS", "PDB 名称必须至少包含 1 个字符, 至多包含 30 个字符, 应以字母字符开头且只能包含字母字符, 数字或者 '_', '#' 或 '$' 字符。"},
       {"PDB_NAME_VALID_CHARS_NEW", "PDB 名称必须至少包含 1 个字符, 至多包含 30 个字符, 应以字母字符开头且只能包含字母字符, 数字或者 '_' 字符。"},
       {"PDB_NAME_START_ALPHA", "PDB 名称无效。PDB 名称必须以字母字符开头。"},
       {"PDBPREFIX_NAME_VALID_CHARS", "PDB 名称前缀必须至少包含 1 个字符, 至多包含 27 个字符, 应以字母字符开头且只能包含字母字符, 数字, '_', '#' 或者 '$' 字符。"},
       {"PDBPREFIX_NAME_VALID_CHARS_NEW", "PDB 名称前缀必须至少包含 1 个字符, 至多包含 27 个字符, 应以字母字符开头且只能包含字母字符, 数字或者 '_' 字符。"},
       {"PDB_GDB_NAME_MATCH", "插接式数据库名不能与容器数据库名相同。"},
       {"PDBPREFIX_GDB_NAME_MATCH", "插接式数据库名前缀不能与容器数据库名相同。"},
       {"PDB_SERVICE_NAME_MATCH", "插接式数据库名不能与 Oracle RAC One Node 数据库的服务名相同。"},
       {"PDBPREFIX_SERVICE_NAME_MATCH", "插接式数据库名前缀不能与 Oracle RAC One Node 数据库的服务名相同。"},
       {"PDB_GUID_EXISTS", "CDB 中已存在 GUID 为 \"{0}\" 的另一个 PDB。您需要将 PDB 创建为克隆才能生成新的 GUID。"},
       {"TOTAL_DB_FILES_EXCEEDED", "插接式数据库 \"{0}\" 要求创建 \"{1}\" 数据文件。不过, 容器数据库超出了 DB_FILES 的最大数量。"},
       {"PDB_NOT_COMPATIBLE", "插接式数据库与目标 CDB 不兼容。" },
       {"PDB_COMPATIBLE_RESULTS", "以下是 PDB 兼容性检查结果: \n{0}"},
       {"PATCH_NOT_COMPATIBLE", "Oracle 主目录未包含要插入的 PDB 所需的所有补丁程序。" },
       {"USER_NAME_VALIDATION_MSG", "指定有效用户名。用户名只能包含字母字符, 下划线 (_), 美元符号 ($) 和井号 (#)。" },
       {"PATCH_COMPARISION_RESULTS", "以下是补丁程序比较结果: \n{0}"},
       {"PDB_SOURCE_LOCATION_CHECK_FAILED", "文件 \"{0}\" 不存在。" },
       {"PDB_SOURCE_LOCATION_READABLE_CHECK_FAILED", "文件 \"{0}\" 不可读。" },
       {"FILE_ALREADY_EXISTS", "指定的文件 \"{0}\" 已存在。" },
       {"FILE_CHECK_SUCCESS", "文件验证成功。" },
       {"SOURCE_LOCATION_WRITEABLE_CHECK_FAILED", "指定的文件/目录 \"{0}\" 不可写。" },
       {"RESERVE_WORD_USED", "提供的值 \"{0}\" 是 SQL 保留关键字, 不允许使用。" } };
}
