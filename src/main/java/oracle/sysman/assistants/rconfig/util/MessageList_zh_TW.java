/*
 * Supplies the Traditional Chinese (Taiwan) text for the rconfig utility's user-facing messages:
 * validation failures, conversion and ASM progress steps, and status results. Each message is
 * found by a fixed identifier key. When ResourceBundle.getBundle is asked for the base name
 * oracle.sysman.assistants.rconfig.util.MessageList with the zh_TW locale, it picks this class by
 * its suffix. The bundle's map is built from the single table that getContents returns, and later
 * getString or getObject calls read that map.
 */
package oracle.sysman.assistants.rconfig.util;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates this class through reflection, so it must stay public and keep
 * its implicit public no-argument constructor. If this class cannot be found or created, lookup
 * falls back to less specific locale bundles in the chain. If no bundle in the chain has a key,
 * getString throws MissingResourceException.
 */
public class MessageList_zh_TW extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this once per bundle instance, on first lookup, and copies the pairs
   * into a HashMap in array order. The order of entries therefore matters only for a key that
   * appears more than once.
   */
  public Object[][] getContents()
  {
    // Returns the same static array on every call rather than a copy, so every instance of this
    // bundle reads identical pairs.
    return contents;
  }

  static final Object[][] contents = { 
    {"ASM_DISKGROUP_NOT_MOUNTED_FOR_DBAREA", "未掛載指定給資料檔的 ASM 磁碟群組."},
    {"DISKGROUP_NOT_MOUNTED", "未掛載指定的磁碟群組."},
    {"RECOVERY_AREA_NOT_SHARED", "「快速復原區域」不在共用的儲存體中."},
    {"OPTIONS_NOT_DETERMINED", "RConfig 無法判斷目標 Oracle 本位目錄是否已開啟 Real Application Clusters (RAC) 選項."},
    {"DATAFILES_LOCATION_NOT_SHARED", "資料檔位置不在共用儲存體中."},
    {"DATAFILES_LOCATION_NOT_WRITABLE", "無法寫入指定的資料檔位置."},
    {"RECOVERY_AREA_NOT_WRITABLE", "無法寫入指定的「快速復原區域」."},
    {"INSUFFICIENT_DATAFILES_AREA", "指定給共用儲存體的資料檔位置空間不足. 請指定其他儲存體位置."},
    {"INSUFFICIENT_RECOVERY_AREA", "「快速復原區域」位置的空間不足. 請指定其他儲存體位置."},
    {"LOCAL_STORAGE_SHARED", "選取的節點共用目前用於單一執行處理資料庫的儲存體."},
    {"LOCAL_STORAGE_RECOVERY_NOT_SHARED", "所有節點並未共用目前用於快速復原區域的儲存體. 請指定一個可以從叢集的所有節點存取的共用位置."},
    {"LOCAL_STORAGE_DATAFILES_NOT_SHARED", "所有節點並未共用目前用於資料檔的儲存體. 請指定一個可以從叢集的所有節點存取的共用位置."},
    {"ASM_INSTANCE_NOT_EXIST", "「ASM 執行處理」不存在."},
    {"ASM_INSTANCE_NOT_ENABLED", "未啟用「ASM 執行處理」."},
    {"ASM_INSTANCE_NOT_RUNNING", "「ASM 執行處理」未執行."},
    {"ASM_INSTANCE_NOT_RUNNING_NODE", "節點未執行或未設定「ASM 執行處理」: "},
    {"ASM_INSTANCES_NOT_CONFIGURED", "此叢集的「ASM 執行處理」未執行, 或者未在此叢集設定 ASM 執行處理. "},
    {"UNDO_MGMT_FAILURE", "將 Undo_Management 參數設成 AUTO."},
    {"CRS_DB_VERSION_CHECK_FAILED", "CRS 和資料庫版本無效. 需要 10.2.0.0 版本."},
    {"CLUSTER_NOT_CONFIGURED_ON_NODE", "Grid Infrastructure 未設定或未在節點上執行: "},
    {"CLUSTER_NOT_CONFIGURED_ON_NODES_BC", "無法為「管理員管理的 RAC」轉換指定分支終端節點 \"{0}\". 請移除分支終端節點並再試一次."},
    {"CSS_NOT_CONFIGURED_FOR_RAC", "未在節點設定 CSS: "},
    {"CANNOT_ACCESS_NODE", "無法存取節點: "},
    {"CRS_VERSION_NOT_VALID", "CRS 版本無效. 需要 10.2.0.0 版本."},
    {"CLUSTER_CREATED", "已建立叢集."},
    {"INSTANCE_ALREADY_EXISTS", " {0} 執行處理已經存在. 請使用其他「前置碼」."},
    {"ALL_LISTENERS_UP", "已在所有節點設定 CRS 監聽器, 而且都在執行中."},
    {"LISTENER_NOT_RUNNING_ON_NODES", "節點未設定或執行「CRS 監聽器」: "},
    {"LISTENER_DOWN", "節點未執行「CRS 監聽器」資源: "},
    {"LISTENER_NOT_CONFIGURED", "未在叢集的所有節點設定「CRS 監聽器」資源."},
    {"PORT_NOT_AVAILABLE", "叢集的所有節點都無法使用 {0} 連接埠."},
    {"NODES_NOT_ALIVE", "無法使用節點清單中的部分節點."},
    {"LOCALNODE_FIRST", "請將 localNode {0} 指定為 NodeList 中的第一個節點."},
    {"EMPTY_NODELIST", "NodeList 是空的."},
    {"LOCALNODE_NOT_PRESENT", "必須在 NodeList 中指定執行單一執行處理資料庫的節點. 請在 NodeList 指定節點 {0}."},
    {"ONLY_ONE_NODE_SUPPORTED", "只能在一個節點新增或刪除資料庫執行處理."},
    {"CANNOT_DELETE_LAST_INSTANCE", "無法刪除「RAC 資料庫」的最後一個資料庫執行處理. 請刪除資料庫本身."},
    {"INSTANCE_DOES_NOT_EXIST", "要刪除的資料庫執行處理 {0} 不存在."},
    {"SPECIFY_INSTANCE TO BE DELETED", "指定要從節點 {0} 刪除的資料庫執行處理名稱."},
    {"SAME INSTANCES", "資料庫執行處理無法自行刪除. 請指定其他值給用來執行刪除作業的「現有資料庫執行處理」以及要刪除的執行處理."},
    {"INSTANCE_ADDED", "資料庫執行處理 {0} 已新增至「叢集資料庫」."},
    {"INSTANCE_DELETED", "資料庫執行處理 {0} 已自「叢集資料庫」刪除."},
    {"ASM_DISKGROUP_NOT_MOUNTED_FOR_RECOVERYAREA", "未在快速復原區域掛載 ASM 磁碟群組."},
    {"DISKGROUP_NAME_NOT_VALID", "磁碟群組名稱無效. 請指定開頭為 '+' 的字串, 作為有效的群組名稱."},
    {"INVALID_PREFIX", "執行處理前置碼無效. 請提供 8 個字元內的前置碼. 它可以不同於現有單一執行處理資料庫的 SID."},
    {"INVALID_ROLE", "用來執行這項作業的資料庫使用者角色無效. 具有「SYSDBA 角色」的使用者才能執行這項作業."},
    {"EM_CONFIG_FAILURE", "「EM 組態」因發生以下異常狀況失敗:"},
    {"EMCA_SCRIPT_SUGGESTION", "您可以執行 {0} 命令檔, 在 Enterprise Manager 設定轉換的叢集資料庫."},
    {"ASM_INSTANCE_NOT_EXIST", "找不到節點 {0} 上之「叢集的 ASM 執行處理」. 請確定您已將在所有主機執行的「ASM 執行處理」叢集在一起."},
    {"CONVERT_MSG", "正在將資料庫 \"{0}\" 轉換為叢集資料庫. 目標 Oracle 本位目錄 : {1}. 資料庫角色: {2}."},
    {"ADD_DATA_CONTROL_FILES", "設定資料檔和控制檔"},
    {"ADD_INSTANCES", "新增資料庫執行處理"},
    {"ADD_REDO_LOGS", "新增重做日誌"},
    {"ENABLE_THREADS", "啟用所有「資料庫執行處理」的繫線"},
    {"SET_TEMP_TABLESPACE", "設定 TEMP 表格空間"},
    {"ADD_UNDO_TBS", "新增 UNDO 表格空間"},
    {"ADD_TRACE_FILES", "新增追蹤檔"},
    {"SET_FLASH_RECOVERY", "設定快速復原區域"},
    {"UPDATE_ORATAB", "更新 Oratab"},
    {"UPDATE_REGISTRY", "更新登錄"},
    {"CREATE_PWD_FILES", "建立密碼檔"},
    {"CONFIGURE_LISTENERS", "設定監聽器"},
    {"CONFIGURE_CRS_RESOURCE", "設定相關的 CRS 資源"},
    {"ADD_NET_SERVICES", "新增 NetService 項目"},
    {"START_CLUSTER_DB", "啟動叢集資料庫"},
    {"START_LISTENERS", "啟動監聽器"},
    {"CONFIGURE_EM", "設定要由 Grid Control 管理之轉換的資料庫"},
    {"CLUSTER_NOT_CONFIGURED", "未設定叢集軟體"},
    {"CLUSTER_NOT_RUNNING", "叢集軟體未執行"},
    {"DB_SOFTWARE_NOT_PRESENT", "「資料庫軟體」未顯示"},
    {"CONFIGURED_FOR_INSTANCES", "為資料庫執行處理設定: "},
    {"CRS_VERSION_CHECK_FAILED", "「CRS 版本」無效. 需要 10.2.0.0 或更新的版本."},
    {"CRS_11_VERSION_CHECK_FAILED", "「CRS 版本」無效. 必須是 11.0 或更新版本."},
    {"ASM_DISCOVERYSTRING_NOT_SHARED", "ASM 磁碟字串 [{0}] 不是節點 [{1}] 間的共用字串."},
    {"SPFILE_NOT_SHARED", "共用位置中沒有 SPFile."},
    {"SI_ASM_ALREADY_PRESENT", "節點 [{0}] 上已經有單一執行處理 ASM. 請先將這些執行處理移除, 再繼續作業."},
    {"CLUSTERED_ASM_ALREADY_PRESENT", "已經在本機節點設定「叢集 ASM」."},
    {"CONFIGURED_FOR_INSTANCES", "為資料庫執行處理設定: "},
    {"DG_BROKER_FILES_NOT_SHARED", "此實體待命資料庫已經啟用「資料保全」中介. 但是, 中介描述資料檔案 \"{0}\" 不在 ASM 儲存體中. 若要將實體待命資料庫轉換成叢集資料庫, dg_broker_config_file1 和 dg_broker_config_file2 資料庫參數指定的「資料保全」中介描述資料檔案, 必須在共用儲存體預先設定為可從叢集中的所有節點存取."},
    {"UPDATING_DISKGROUPS", "正在更新磁碟群組"},
    {"ADD_ASM_INSTANCES", "正在建立 ASM 執行處理"},
    {"PROCESSING_PRECHECKS", "正在處理前置檢查"},
    {"CREATING_STARTUP_FILE", "正在建立啟動參數檔"},
    {"START_CLUSTER_ASM", "正在啟動 ASM 執行處理"},
    {"MOUNT_DISKGROUPS", "正在掛載磁碟群組"},
    {"DEPENDENT_DATABASE_RUNNING", "資料庫 [{0}] 目前使用單一執行處理 ASM. 請先將此資料庫關閉, 再繼續進行作業."},
    {"DEPENDENT_DATABASES_RUNNING", "資料庫 [{0}] 目前使用單一執行處理 ASM. 請先將這些資料庫關閉, 再繼續進行作業."},
    {"CONFIGURE_EM_ASM", "設定要由 Grid Control 管理之轉換的 ASM"},
    {"DISKGROUP_MOUNT_STATUS_PASS", "磁碟群組 {0} 已掛載到執行處理 {1}."},
    {"DISKGROUP_MOUNT_STATUS_FAIL", "將此磁碟群組掛載到執行處理 {0} 時發生問題"},
    {"DISKGROUP_MOUNT_STATUS_ALL_FAIL", "將磁碟群組 {0} 掛載到執行處理 {1} 時發生問題"},
    {"DISKGROUP_NOMOUNT_STATUS", "未掛載任何磁碟群組"},
    {"NO_ASM_ADMIN", "若要建立 ASM 執行處理, 您必須啟用作業系統認證, 以具 SYSASM 系統權限的使用者身分連線. 請參考安裝手冊, 瞭解如何啟用 SYSASM 系統權限之作業系統認證的詳細資訊."},
    {"MORE_NODE_SELECTED_FOR_STANDBY", " 待命資料庫執行處理的數目不可以超過主要資料庫執行處理的數目."},
    {"FSFO_ENABLED_ERROR", "此資料庫是啟用快速啟動容錯移轉之「資料保全」組態的成員. 將資料庫轉換成 RAC 之前, 必須將快速啟動容錯移轉停用."},
    {"MAX_PROTECTION_ENABLED_ERROR", "此資料庫是啟用最大保護模式之「資料保全」組態的成員. 必須停用最大保護模式, 才能夠將資料庫轉換成 RAC."},
    {"DB_HOME_NOT_RAC_ENABLED", "Oracle 本位目錄不是叢集資料庫本位目錄. 請確定 oracle 二進位檔已與 RAC 選項連結."},
    {"SOURCE_DB_VERSION_NOT_EQUALS_TARGET_DB_VERSION", "來源資料庫版本 {0} 與目標資料庫版本 {1} 不同. 必須版本相同才能進行轉換"},
    {"ORATAB_PERMISSION", "節點 {1} 上的檔案 {0} 不可更新."},
    {"SCAN_LISTENER_NOT_RUNNING", "「掃描監聽器」未執行."},
    {"SCAN_LISTENER_NOT_EXIST", "「掃描監聽器」不存在."},
    {"DEFAULT_LISTENER_NOT_RUNNING", "預設監聽器未執行."},
    {"DEFAULT_LISTENER_NOT_EXIST", "預設監聽器不存在."},
    {"DEFAULT_LISTENER_NOT_CONFIGURED_IN_CRS_HOME", "Grid Infrastructure 本位目錄中未設定預設監聽器."},
    {"NO_DATA_MOVEMENT_FOR_STANDBY", "實體待命資料庫轉換不支援使用新的「資料庫區域」和「復原區域」. 現有的資料庫檔案與復原區域必須已經位於共用儲存體中."},
    {"MORE_NODE_SELECTED_FOR_STANDBY", " 待命資料庫執行處理的數目不可以超過主要資料庫執行處理的數目."},
    {"MAP_UNDO_TBS", "正在將 UNDO 表格空間指派至執行處理"},
    {"NOT_ENOUGH_UNDO_FOR_STANDBY", "這個實體待命資料庫只有 {0} 個還原表格空間. 將實體待命轉換成 {1} 節點叢集資料庫需要 {1} 個事前存在的還原表格空間. 因為這是一個實體待命資料庫, 所以您必須在主要資料庫 \"{2}\" 建立其他還原表格空間. 從主要資料庫進行重做之後, 就會陸續在實體待命資料庫建立表格空間. 到時候, 您可以嘗試將這個資料庫轉換成叢集資料庫."},
    {"ASM_CONVERSION_NOT_SUPPORTED", "在叢集環境中, 啟動 11.2 資料庫版本的 ASM 一律會設為整個叢集的服務. RCONFIG 已不支援 ASM 轉換作業."},
    {"EMPTY_SERVERPOOLLIST", "「伺服器集區清單」是空的."},
    {"SERVERPOOL_NOT_EXISTS", "伺服器集區 {0} 不存在."},
    {"LEGACY_SERVERPOOL_NOT_ALLOWED", "伺服器集區 {0} 是舊類型的伺服器集區. 受原則管理資料庫不能使用舊類型的伺服器集區."},
    {"CRSADMIN_ROLE_REQ", "您必須具備 CRSAdmin 權限, 才能建立伺服器集區."},
    {"NO_NODE_AVAILABLE", "資料庫 \"{0}\" 的執行處理已分佈於叢集的所有節點, 因此沒有可用來新增執行處理的節點."},
    {"INSTANCE_ALREADY_RUNNING_ON_NODE", "節點 \"{0}\" 上已經有一個執行中的資料庫執行處理. 新增至節點的執行處理不可以超過一個."},
    {"ADD_DELETE_NOT_AVAILABLE_IN_POLICY_MANAGED_DB", "資料庫 \"{0}\" 是一個受原則管理資料庫. 不能在受原則管理資料庫進行新增/刪除執行處理作業."},
    {"NEITHER_SIHA_NOR_CRS_HOME", "Oracle 本位目錄 \"{0}\" 無法用來建立 ASM"},
    {"DB_CENTRIC_SERVER_NOT_AVAILABLE", "選取的伺服器 {0} 是其他伺服器集區的一部分, 這些集區可能代管其他資料庫. 選取這些伺服器可能導致這項資料庫建立作業將伺服器從其他伺服器集區中移出."},
    {"SERVICE_CENTRIC_SERVER_NOT_AVAILABLE_FOR_ALLOCATE", "選取的伺服器集區未指派任何伺服器. 資料庫執行處理在建立之後可能無法啟動."},
    {"CHANGE_TRACKING_LOCATION_NOT_SHARED", "此資料庫啟用了 RMAN 區塊變更追蹤, 且區塊變更追蹤檔案位置位於區域儲存體. 轉換資料庫為 RAC 之前, 您必須停用 RMAN 區塊變更追蹤, 或將區塊變更追蹤檔案移至共用位置."},
    {"WINDOWS_WALLET_FAILURE", "無法將「Oracle 本位目錄使用者」密碼儲存於「安全公事包」中."},
    {"WINDOWS_PASSWORD_RETRIEVE_FAILURE", "無法擷取「Oracle 本位目錄使用者」密碼."},
    {"WINDOWS_PASSWORD_INCORRECT", "不正確的「Oracle 本位目錄使用者」密碼."},
    {"WINDOWS_SERVICECREDS_NOT_SUPPLIED", "未提供「Oracle 本位目錄使用者」證明資料."}
  };
}
