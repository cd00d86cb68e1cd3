/*
 * Supplies the localized message texts for the validation checks, as a fixed table of key and text
 * pairs that the JDK resource bundle machinery serves by key. ResourceBundle.getBundle selects
 * this class for the zh_TW locale by its name suffix, and it falls back to a parent bundle for any
 * key missing here. ListResourceBundle calls getContents once, when the first lookup arrives, and
 * copies the pairs into its own lookup table. Texts carrying placeholders such as {0} or {1} are
 * returned unchanged; filling in those placeholders is left to the caller. Keys ending in SHORT,
 * DESC, SUCCEEDED or FAILED sit next to each other in the table as they appear, but the bundle
 * does not group them.
 */
package oracle.sysman.assistants.common.resource;

import java.util.ListResourceBundle;

/**
 * Each entry of contents must be a two-element array of key then value. ListResourceBundle throws
 * NullPointerException while building its lookup if either the key or the value is null, so an
 * added row needs both. When a key appears more than once, each row is put into the lookup map in
 * array order, so the last row wins. For example, getString("MEMORY_PARAMS_VERIFIED") returns the
 * text from the second of its two rows, which repeats the first. Texts such as the one under
 * PDB_ADMIN_INVALID_CHAR double a single quote, which java.text.MessageFormat reduces to one quote.
 */
public class ValidationResourceBundle_zh_TW extends ListResourceBundle 
{

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a copy, so every instance reads the
        // same rows. Because ListResourceBundle reads this array only once, when it builds its
        // lookup table, a later change to contents does not reach an instance that has already
        // answered a lookup. Nothing here rejects duplicate keys or checks that a row has two
        // elements, so the rules for contents must hold before the first lookup.
        return contents;
    }
	
    /**
     * The string array contains the key/value pair.
     */
    static Object contents[][] = {
	    {
		  "SPACE_CHECK_SHORT",
		  "\u78C1\u789F\u7A7A\u9593\u6AA2\u67E5"
	  },
	  {
		  "SHARED_CHECK_SHORT",
		  "\u5171\u7528\u5132\u5B58\u9AD4\u6AA2\u67E5"
	  },
	  {
		  "FILE_CHECK_SHORT",
		  "\u6A94\u6848\u6709\u6548\u6027\u6AA2\u67E5"
	  },
	  {
		  "SKIP_CVU_CHECK",
		  "\u5DF2\u7565\u904E\u300C\u53E2\u96C6\u9A57\u8B49\u6AA2\u67E5\u300D."
	  },
	  {
		  "ENOUGH_SPACE",
		  "{0} \u6709\u8DB3\u5920\u7684\u7A7A\u9593. \u9700\u8981\u7684\u7A7A\u9593\u662F {1} MB , \u53EF\u7528\u7684\u7A7A\u9593\u662F {2} MB."
	  },
	  {
		  "SPACE_VALIDATION_FAILED",
		  "\u4F4D\u7F6E {0} \u7684\u78C1\u789F\u7A7A\u9593\u9A57\u8B49\u5931\u6557"
	  },
	  {
		  "LOCATION_SHARED",
		  "\u53E2\u96C6\u7BC0\u9EDE\u5171\u7528 {0}."
	  },
	  {
		  "LOCATION_OCFS",
		  "{0} \u662F OCFS \u6A94\u6848\u7CFB\u7D71. OCFS \u4E0D\u662F Oracle RAC \u8CC7\u6599\u5EAB\u652F\u63F4\u7684\u53E2\u96C6\u6A94\u6848\u7CFB\u7D71."
	  },
	  {
		  "LOCATION_NOT_SHARED",
		  "\u53E2\u96C6\u7BC0\u9EDE\u672A\u5171\u7528 {0}."
	  },
	  {
		  "NOT_ENOUGH_SPACE",
		  "{0} \u6C92\u6709\u8DB3\u5920\u7684\u7A7A\u9593. \u9700\u8981\u7684\u7A7A\u9593\u662F {1} MB , \u53EF\u7528\u7684\u7A7A\u9593\u662F {2} MB."
	  },
	  {
		  "LOCATION_NOT_EXIST",
		  "\u4F4D\u7F6E {0} \u4E0D\u5B58\u5728."
	  },
	  {
		  "LOCATION_NOT_WRITABLE",
		  "\u7121\u6CD5\u5BEB\u5165\u4F4D\u7F6E {0}."
	  },
	  {
		  "INST_EXIST",
		  "\u7BC0\u9EDE {1} \u4E0A\u5DF2\u7D93\u6709\u53E6\u4E00\u500B\u540D\u7A31\u70BA {0} \u7684\u57F7\u884C\u8655\u7406\u5B58\u5728."
	  },
	  {
		  "INSTANCE_ALREADY_RUNNING_ON_NODE",
		  "\u7BC0\u9EDE \"{0}\" \u4E0A\u5DF2\u7D93\u6709\u4E00\u500B\u57F7\u884C\u4E2D\u7684\u8CC7\u6599\u5EAB\u57F7\u884C\u8655\u7406. \u65B0\u589E\u81F3\u7BC0\u9EDE\u7684\u57F7\u884C\u8655\u7406\u4E0D\u53EF\u4EE5\u8D85\u904E\u4E00\u500B."
	  },
	  {
		  "NO_NODE_AVAILABLE",
		  "\u8CC7\u6599\u5EAB \"{0}\" \u7684\u57F7\u884C\u8655\u7406\u5DF2\u5206\u4F48\u65BC\u53E2\u96C6\u7684\u6240\u6709\u7BC0\u9EDE, \u56E0\u6B64\u6C92\u6709\u53EF\u7528\u4F86\u65B0\u589E\u57F7\u884C\u8655\u7406\u7684\u7BC0\u9EDE."
	  },
	  {
		  "CLUSTER_NOT_CONFIGURED_ON_NODE",
		  "\u672A\u5728\u7BC0\u9EDE\u8A2D\u5B9A\u6216\u57F7\u884C\u53E2\u96C6: "
	  },
	  {
		  "RAC_LISTENER_CHECK_SHORT",
		  "RAC \u76E3\u807D\u5668\u6AA2\u67E5"
	  },
	  {
		  "SCAN_LSNR_NOT_COFG",
		  "Oracle Grid Infrastructure \u672C\u4F4D\u76EE\u9304\u4E2D\u672A\u8A2D\u5B9A\u300C\u6383\u63CF\u76E3\u807D\u5668\u300D. \u82E5\u8981\u5EFA\u7ACB\u8CC7\u6599\u5EAB, \u5FC5\u9808\u8A2D\u5B9A\u6383\u63CF\u76E3\u807D\u5668"
	  },
	  {
		  "SCAN_LSNR_NOT_COFG_SOFT",
		  "Oracle Grid Infrastructure \u672C\u4F4D\u76EE\u9304\u4E2D\u672A\u8A2D\u5B9A\u300C\u6383\u63CF\u76E3\u807D\u5668\u300D. \u9664\u975E\u6709\u672C\u6A5F\u76E3\u807D\u5668, \u5426\u5247\u5FC5\u9808\u8A2D\u5B9A\u6383\u63CF\u76E3\u807D\u5668"
	  },
	  {
		  "SCAN_LISTENER_NOT_RUNNING_WARNING",
		  "\u6383\u63CF\u76E3\u807D\u5668\u4E0D\u662F\u5F9E Grid Infrastructure \u672C\u4F4D\u76EE\u9304\u57F7\u884C."
	  },
	  {
		  "DEFAULT_LSNR_NOT_COFG",
		  "Grid Infrastructure \u672C\u4F4D\u76EE\u9304\u4E2D\u672A\u8A2D\u5B9A\u300C\u9810\u8A2D\u76E3\u807D\u5668\u300D\"LISTENER\"."
	  },
	  {
		  "DEFAULT_LSNR_NOT_RUNNING_ON_NODES",
		  "\u9810\u8A2D\u76E3\u807D\u5668\u672A\u5728\u7BC0\u9EDE {0} \u4E0A\u57F7\u884C."
	  },
	  {
		  "RAC_LSNR_CHECK_FAILED",
		  "\u7121\u6CD5\u6AA2\u67E5\u6383\u63CF\u76E3\u807D\u5668\u6216\u9810\u8A2D\u76E3\u807D\u5668\u72C0\u614B: \n\n {0}."
	  },
	  {
		  "RAC_LSNR_CHECK_SUCCEEDED",
		  "\u9810\u8A2D\u76E3\u807D\u5668\u9A57\u8B49\u6210\u529F."
	  },
	  {
		  "SCAN_LSNR_CHECK_SUCCEEDED",
		  "\u6383\u63CF\u76E3\u807D\u5668\u9A57\u8B49\u6210\u529F."
	  },
	  {
		  "SCAN_LSNR_FIXUP_DESC",
		  "\u555F\u52D5 SCAN \u76E3\u807D\u5668."
	  },
	  {
		  "DEFAULT_LSNR_FIXUP_DESC",
		  "\u555F\u52D5\u9810\u8A2D\u76E3\u807D\u5668."
	  },
	  {
		  "DEFAULT_LSNR_FIXUP_SUCCEEDED",
		  "\u5DF2\u555F\u52D5\u9810\u8A2D\u76E3\u807D\u5668."
	  },
	  {
		  "SCAN_LSNR_FIXUP_SUCCEEDED",
		  "\u5DF2\u555F\u52D5 SCAN \u76E3\u807D\u5668."
	  },
	  {
		  "ADD_INST_DESC",
		  "\u65B0\u589E\u57F7\u884C\u8655\u7406\u6AA2\u67E5"
	  },
	  {
		  "CANNOT_DELETE_LAST_INSTANCE",
		  "\u7121\u6CD5\u522A\u9664\u300CRAC \u8CC7\u6599\u5EAB\u300D\u7684\u6700\u5F8C\u4E00\u500B\u8CC7\u6599\u5EAB\u57F7\u884C\u8655\u7406. \u8ACB\u522A\u9664\u8CC7\u6599\u5EAB\u672C\u8EAB."
	  },
	  {
		  "DELETE_INSTANCE_CHECK",
		  "\u522A\u9664\u57F7\u884C\u8655\u7406\u6AA2\u67E5"
	  },
	  {
		  "SERV_NAME_NOT_VALID",
		  "\u6307\u5B9A\u7684\u670D\u52D9\u540D\u7A31\u7121\u6548."
	  },
	  {
		  "SERV_NAME_SAME_AS_DB_SERV_NAME",
		  "\u670D\u52D9\u540D\u7A31 \"{0}\" \u4E0D\u80FD\u8207\u8CC7\u6599\u5EAB\u9810\u8A2D\u670D\u52D9\u540D\u7A31 \"{1}\" \u76F8\u540C."
	  },
	  {
		  "SERV_NAME_START_ALPHA",
		  "\u7121\u6548\u7684\u670D\u52D9\u540D\u7A31.  \u670D\u52D9\u540D\u7A31\u7684\u958B\u982D\u5FC5\u9808\u662F\u5B57\u6BCD\u5B57\u5143."
	  },
	  {
		  "ASM_CHECK_SHORT",
		  "ASM \u6AA2\u67E5"
	  },
	  {
		  "CAN_NOT_USE_ASM",
		  "\u7121\u6CD5\u5C07 ASM \u7528\u65BC\u8CC7\u6599\u5EAB\u5132\u5B58\u9AD4, \u539F\u56E0\u5982\u4E0B: \n\n{0}"
	  },
	  {
		  "ASM_VERSION_NOT_COMPATIBLE",
		  "ASM \u7248\u672C\u61C9\u7B49\u65BC\u6216\u9AD8\u65BC\u8CC7\u6599\u5EAB\u672C\u4F4D\u76EE\u9304\u7248\u672C. \u60A8\u7684\u8CC7\u6599\u5EAB\u672C\u4F4D\u76EE\u9304\u7248\u672C\u662F {0}, \u800C ASM \u7248\u672C\u662F {1}. \u60A8\u5FC5\u9808\u5347\u7D1A\u60A8\u7684 ASM."
	  },
	  {
		  "ASM_NEEDS_UPGRADE",
		  "ASM \u7248\u672C\u61C9\u7B49\u65BC\u6216\u9AD8\u65BC\u8CC7\u6599\u5EAB\u672C\u4F4D\u76EE\u9304\u7248\u672C. \u60A8\u7684\u76EE\u6A19\u8CC7\u6599\u5EAB\u672C\u4F4D\u76EE\u9304\u7248\u672C\u662F {0}, \u800C ASM \u7248\u672C\u662F {1}. \u5347\u7D1A\u8CC7\u6599\u5EAB\u4E4B\u524D, \u60A8\u5FC5\u9808\u5347\u7D1A ASM."
	  },
	  {
		  "NO_DISKGROUPS_FOUND",
		  "\u627E\u4E0D\u5230 ASM \u78C1\u789F\u7FA4\u7D44."
	  },
	  {
		  "ASM_CHECK_SUCCEEDED",
		  "ASM \u6AA2\u67E5\u6210\u529F."
	  },
	  {
		  "ASM_CHECK_FAILED",
		  "ASM \u6AA2\u67E5\u5931\u6557, \u539F\u56E0\u5982\u4E0B: \n\n{0}"
	  },
	  {
		  "DG_ASM_COMPAT",
		  "\u5728\u78C1\u789F\u7FA4\u7D44  \"{0}\" \u4E0A\u5EFA\u7ACB\u5BC6\u78BC\u6A94\u53EF\u80FD\u5931\u6557, \u56E0\u70BA\u9700\u8981 \"{2}\" \u6216\u66F4\u9AD8\u7684 compatible.asm. \u76EE\u524D\u7684 compatible.asm \u662F  \"{1}\", \u8ACB\u70BA compatible.asm \u5C6C\u6027\u9078\u64C7\u5177\u6709\u6B63\u78BA\u503C\u7684\u78C1\u789F\u7FA4\u7D44."
	  },
	  {
		  "ACFS_DEPENDENCY_ERROR",
		  "\u6A94\u6848\u7CFB\u7D71\u4F4D\u7F6E \"{0}\" \u662F\u4E00\u500B\u300CASM \u53E2\u96C6\u6A94\u6848\u7CFB\u7D71\u300D, \u4F46\u672A\u5728\u300C\u53E2\u96C6\u8EDF\u9AD4\u300D\u8A3B\u518A. \u8ACB\u5728\u300COracle Grid Infrastructure \u672C\u4F4D\u76EE\u9304\u300D\u4F7F\u7528 \"srvctl add filesystem\" \u547D\u4EE4, \u5C07\u6B64\u6A94\u6848\u7CFB\u7D71\u8A3B\u518A\u70BA\u4E00\u9805\u8CC7\u6E90."
	  },
	  {
		  "RAC_HOME_CHECK_SHORT",
		  "RAC \u672C\u4F4D\u76EE\u9304\u6AA2\u67E5"
	  },
	  {
		  "LOCAL_NODE_CHECK",
		  "\u672C\u6A5F\u7BC0\u9EDE\u6AA2\u67E5 "
	  },
	  {
		  "GI_NOT_CONFIGURED",
		  "\u9078\u53D6\u7684\u4E3B\u6A5F\u672A\u5B89\u88DD\u8207\u8A2D\u5B9A Grid Infrastructure \u672C\u4F4D\u76EE\u9304."
	  },
	  {
		  "GI_NOT_RUNNING",
		  "\u9078\u53D6\u7684\u4E3B\u6A5F\u672A\u57F7\u884C Grid Infrastructure."
	  },
	  {
		  "GI_VERSION_NOT_COMPATIBLE",
		  "Grid Infrastructure \u672C\u4F4D\u76EE\u9304\u7248\u672C\u61C9\u7B49\u65BC\u6216\u9AD8\u65BC\u8CC7\u6599\u5EAB\u672C\u4F4D\u76EE\u9304\u7248\u672C. \u60A8\u7684\u8CC7\u6599\u5EAB\u7248\u672C\u662F {0}, Grid Infrastructure \u672C\u4F4D\u76EE\u9304\u7248\u672C\u662F {1}."
	  },
	  {
		  "GI_CHECK_FAILED",
		  "\u7121\u6CD5\u6AA2\u67E5 Grid Infrastructure \u72C0\u614B\u8207\u7248\u672C."
	  },
	  {
		  "GI_CHECK_SUCCEEDED",
		  "Grid Infrastructure \u9A57\u8B49\u6210\u529F."
	  },
	  {
		  "GI_CONFIGURED_RUNNING",
		  "Grid Infrastructure \u5DF2\u8A2D\u5B9A\u4E14\u6B63\u5728\u57F7\u884C."
	  },
	  {
		  "GI_NOT_CONFIGURED_PRE112",
		  "\u9078\u53D6\u7684\u4E3B\u6A5F\u672A\u5B89\u88DD\u8207\u8A2D\u5B9A Clusterware \u672C\u4F4D\u76EE\u9304."
	  },
	  {
		  "GI_NOT_RUNNING_PRE112",
		  "\u9078\u53D6\u7684\u4E3B\u6A5F\u672A\u57F7\u884C Clusterware."
	  },
	  {
		  "GI_VERSION_NOT_COMPATIBLE_PRE112",
		  "Clusterware \u672C\u4F4D\u76EE\u9304\u7248\u672C\u61C9\u7B49\u65BC\u6216\u9AD8\u65BC\u8CC7\u6599\u5EAB\u672C\u4F4D\u76EE\u9304\u7248\u672C. \u60A8\u7684\u8CC7\u6599\u5EAB\u7248\u672C\u662F {0}, Grid Infrastructure \u672C\u4F4D\u76EE\u9304\u7248\u672C\u662F {1}"
	  },
	  {
		  "GI_CHECK_FAILED_PRE112",
		  "\u7121\u6CD5\u6AA2\u67E5 Clusterware \u72C0\u614B\u8207\u7248\u672C."
	  },
	  {
		  "LOCAL_NODE_NOTIN_NODELIST",
		  "\u5EFA\u7ACB\u8CC7\u6599\u5EAB\u671F\u9593, \u5728\u7BC0\u9EDE\u6E05\u55AE\u4E2D\u627E\u4E0D\u5230\u672C\u6A5F\u7BC0\u9EDE \"{0}\"."
	  },
	  {
		  "DB_NAME_LENGTH",
		  "\u8CC7\u6599\u5EAB\u540D\u7A31\u5FC5\u9808\u4ECB\u65BC 1 \u5230 30 \u500B\u5B57\u5143\u4E4B\u9593."
	  },
	  {
		  "GDB_NAME_LENGTH",
		  "\u5168\u57DF\u8CC7\u6599\u5EAB\u540D\u7A31\u4E0D\u80FD\u8D85\u904E 128 \u500B\u5B57\u5143."
	  },
	  {
		  "DB_NAME_START_ALPHA",
		  "\u7121\u6548\u7684\u8CC7\u6599\u5EAB\u540D\u7A31.  \u8CC7\u6599\u5EAB\u540D\u7A31\u7684\u958B\u982D\u5FC5\u9808\u662F\u5B57\u6BCD\u5B57\u5143."
	  },
	  {
		  "DB_NAME_VALID_CHARS",
		  "\u7121\u6548\u7684\u8CC7\u6599\u5EAB\u540D\u7A31.  \u8CC7\u6599\u5EAB\u540D\u7A31\u53EA\u80FD\u5305\u542B\u5B57\u6BCD\u5B57\u5143\u3001\u6578\u5B57\u3001'_'\u3001'#' \u6216 '$' \u5B57\u5143."
	  },
	  {
		  "DB_DOMAIN_LENGTH",
		  "\u8CC7\u6599\u5EAB\u7DB2\u57DF\u540D\u7A31\u5FC5\u9808\u5728 0 \u5230 128 \u500B\u5B57\u5143\u4E4B\u9593."
	  },
	  {
		  "DB_DOMAIN_START_ALPHA",
		  "\u7121\u6548\u7684\u8CC7\u6599\u5EAB\u7DB2\u57DF\u540D\u7A31.  \u8CC7\u6599\u5EAB\u7DB2\u57DF\u540D\u7A31\u7684\u958B\u982D\u5FC5\u9808\u662F\u5B57\u6BCD\u5B57\u5143."
	  },
	  {
		  "DB_DOMAIN_VALID_CHARS",
		  "\u7121\u6548\u7684\u8CC7\u6599\u5EAB\u7DB2\u57DF\u540D\u7A31.  \u8CC7\u6599\u5EAB\u7DB2\u57DF\u540D\u7A31\u53EA\u80FD\u5305\u542B\u5B57\u6BCD\u5B57\u5143\u3001\u6578\u5B57\u3001'.'\u3001'-'\u3001'#' \u6216 '$' \u7B49\u5B57\u5143."
	  },
	  {
		  "SID_NOT_NULL",
		  "SID \u4E0D\u80FD\u7A7A\u767D."
	  },
	  {
		  "SID_LENGTH_NT",
		  "SID \u540D\u7A31\u7684\u9577\u5EA6\u5FC5\u9808\u5728 1 \u5230 12 \u500B\u6587\u6578\u5B57\u5B57\u5143\u4E4B\u9593."
	  },
	  {
		  "CLUSTDB_SID_LENGTH_NT",
		  "SID \u524D\u7F6E\u78BC\u7684\u9577\u5EA6\u5FC5\u9808\u5728 1 \u5230 8 \u500B\u6587\u6578\u5B57\u5B57\u5143\u4E4B\u9593."
	  },
	  {
		  "SID_LENGTH_UNIX",
		  "SID \u540D\u7A31\u7684\u9577\u5EA6\u5FC5\u9808\u5728 1 \u5230 12 \u500B\u6587\u6578\u5B57\u5B57\u5143\u4E4B\u9593."
	  },
	  {
		  "CLUSTDB_SID_LENGTH_UNIX",
		  "SID \u524D\u7F6E\u78BC\u7684\u9577\u5EA6\u5FC5\u9808\u5728 1 \u5230 8 \u500B\u6587\u6578\u5B57\u5B57\u5143\u4E4B\u9593."
	  },
	  {
		  "SID_LENGTH_VALID_CHARS",
		  "SID \u540D\u7A31\u53EA\u80FD\u5305\u542B\u6587\u6578\u5B57\u5B57\u5143."
	  },
	  {
		  "SID_NAME_START_ALPHA",
		  "SID \u540D\u7A31\u5FC5\u9808\u4EE5\u5B57\u6BCD\u5B57\u5143\u70BA\u958B\u982D."
	  },
	  {
		  "CLUSTER_DB_EXISTS",
		  "\u53E2\u96C6\u8CC7\u6599\u5EAB (DB_NAME) \"{0}\" \u5DF2\u7D93\u5B58\u5728. \u8ACB\u6307\u5B9A\u5176\u4ED6\u7684 DB_NAME."
	  },
	  {
		  "SID_EXISTS",
		  "Oracle \u7CFB\u7D71 ID (SID) \"{0}\" \u5DF2\u7D93\u5B58\u5728. \u8ACB\u6307\u5B9A\u5176\u4ED6 SID."
	  },
	  {
		  "GI_CONFIGURED_RUNNING_PRE112",
		  "Clusterware \u5DF2\u8A2D\u5B9A\u4E14\u6B63\u5728\u57F7\u884C."
	  },
	  {
		  "GI_HOME_IS_NOT_CLUSTER",
		  "\u5075\u6E2C\u5230\u7684 Grid Infrastructre \u672C\u4F4D\u76EE\u9304\u9069\u7528\u65BC\u7368\u7ACB\u4F3A\u670D\u5668\u800C\u975E\u53E2\u96C6."
	  },
	  {
		  "ORACLE_NOT_RAC_ENABLED",
		  "Oracle \u4E8C\u9032\u4F4D\u6A94\u672A\u8207 RAC \u9078\u9805\u9023\u7D50"
	  },
	  {
		  "NOT_CLUSTER_HOME",
		  "Oracle \u672C\u4F4D\u76EE\u9304\u672A\u5B89\u88DD\u70BA\u53E2\u96C6\u672C\u4F4D\u76EE\u9304. \u60A8\u5FC5\u9808\u5728\u300C\u7522\u54C1\u76EE\u9304\u300D\u4E2D\u5C07\u5176\u8A3B\u518A\u70BA\u53E2\u96C6\u672C\u4F4D\u76EE\u9304."
	  },
	  {
		  "GI_CHECK_SHORT",
		  "Grid Infrastructure \u7248\u672C\u6AA2\u67E5"
	  },
	  {
		  "ORACLE_HOME_OWNER_CHECK_SHORT",
		  "Oracle \u672C\u4F4D\u76EE\u9304\u64C1\u6709\u8005\u6AA2\u67E5"
	  },
	  {
		  "ORACLE_HOME_OWNER_CHECK_FAILED",
		  "\u7121\u6CD5\u9A57\u8B49\u4F7F\u7528\u8005 \"{0}\" \u662F\u5426\u70BA Oracle \u672C\u4F4D\u76EE\u9304 \"{1}\" \u7684\u64C1\u6709\u8005."
	  },
	  {
		  "NOT_ORACLE_HOME_OWNER",
		  "\u4F7F\u7528\u8005 \"{0}\" \u4E0D\u662F Oracle \u672C\u4F4D\u76EE\u9304 \"{1}\" \u7684\u64C1\u6709\u8005."
	  },
	  {
		  "ORACLE_HOME_OWNER_VERIFIED",
		  "\u4F7F\u7528\u8005 \"{0}\" \u662F Oracle \u672C\u4F4D\u76EE\u9304 \"{1}\" \u7684\u64C1\u6709\u8005."
	  },
	  {
		  "SERVER_POOL_CHECK_SHORT",
		  "\u4F3A\u670D\u5668\u96C6\u5340\u6AA2\u67E5"
	  },
	  {
		  "PQ_NORMAL_SP_CHECK",
		  "\u4F3A\u670D\u5668\u96C6\u5340\u548C PQ \u4F3A\u670D\u5668\u96C6\u5340\u540D\u7A31\u4E0D\u53EF\u76F8\u540C."
	  },
	  {
		  "SERVER_POOL_SPACE_IN_NAME",
		  "\u300C\u4F3A\u670D\u5668\u96C6\u5340\u300D\u540D\u7A31\u4E0D\u53EF\u5305\u542B\u7A7A\u683C."
	  },
	  {
		  "SERVER_POOL_EMPTY",
		  "\u300C\u4F3A\u670D\u5668\u96C6\u5340\u300D\u540D\u7A31\u4E0D\u53EF\u7A7A\u767D."
	  },
	  {
		  "SERVER_POOL_QUOTE_DOT",
		  "\u300C\u4F3A\u670D\u5668\u96C6\u5340\u300D\u540D\u7A31\u4E0D\u53EF\u4EE5 \".\" \u70BA\u958B\u982D\u6216\u5305\u542B\u55AE\u5F15\u865F."
	  },
	  {
		  "SERVERPOOL_VALID_CHARS",
		  "\u6307\u5B9A\u7684\u300C\u4F3A\u670D\u5668\u96C6\u5340\u300D\u540D\u7A31\u7121\u6548. \u540D\u7A31\u53EA\u80FD\u5305\u62EC\u5B57\u6BCD\u5B57\u5143\u3001\u6578\u5B57, \u6216\u8005 '_'\u3001'#'\u3001'.' \u6216 '$' \u5B57\u5143."
	  },
	  {
		  "SP_LENGTH",
		  "\u300C\u4F3A\u670D\u5668\u96C6\u5340\u300D\u540D\u7A31\u7684\u9577\u5EA6\u4E0D\u53EF\u8D85\u904E 250 \u500B\u5B57\u5143. "
	  },
	  {
		  "SP_FREE_GENERIC",
		  "\u300C\u4F3A\u670D\u5668\u96C6\u5340\u300D\u540D\u7A31\u4E0D\u53EF\u4EE5\u662F \"Free\" \u6216 \"Generic\"."
	  },
	  {
		  "VALIDATION_OF_SP_FAILED",
		  "\u9A57\u8B49\u4F3A\u670D\u5668\u96C6\u5340 \"{0}\" \u5931\u6557 - {1}."
	  },
	  {
		  "VALIDATION_OF_SP_SUCCEEDED",
		  "\u9A57\u8B49\u4F3A\u670D\u5668\u96C6\u5340\u6210\u529F."
	  },
	  {
		  "SERVER_NOT_AVAILABLE_FOR_ALLOCATE",
		  "\u6C92\u6709\u8DB3\u5920\u7684\u53EF\u7528\u4F3A\u670D\u5668\u53EF\u914D\u7F6E\u5230\u4F3A\u670D\u5668\u96C6\u5340."
	  },
	  {
		  "SERVER_NOT_AVAILABLE_FOR_CREATE",
		  "\u6C92\u6709\u8DB3\u5920\u7684\u53EF\u7528\u4F3A\u670D\u5668\u53EF\u7528\u4F86\u5EFA\u7ACB\u4F3A\u670D\u5668\u96C6\u5340."
	  },
	  {
		  "SINGLE_SERVER_NOT_AVAILABLE_FOR_CREATE",
		  "\u4E0D\u662F\u53EF\u7528\u65BC\u5EFA\u7ACB\u4F3A\u670D\u5668\u96C6\u5340\u7684\u55AE\u4E00\u4F3A\u670D\u5668."
	  },
	  {
		  "SERVER_NOT_AVAILABLE_FOR_CREATE_PQ",
		  "\u6C92\u6709\u8DB3\u5920\u7684\u53EF\u7528\u4F3A\u670D\u5668\u53EF\u7528\u4F86\u5EFA\u7ACB\u5E73\u884C\u67E5\u8A62\u4F3A\u670D\u5668\u96C6\u5340."
	  },
	  {
		  "SINGLE_SERVER_NOT_AVAILABLE_FOR_CREATE_PQ",
		  "\u4E0D\u662F\u53EF\u7528\u65BC\u5EFA\u7ACB\u5E73\u884C\u67E5\u8A62\u4F3A\u670D\u5668\u96C6\u5340\u7684\u55AE\u4E00\u4F3A\u670D\u5668."
	  },
	  {
		  "SERVER_POOL_ALREADY_EXIST",
		  "\u5DF2\u6709\u540D\u7A31\u70BA \"{0}\" \u7684\u4F3A\u670D\u5668\u96C6\u5340."
	  },
	  {
		  "CREATION_OF_SP_WILL_AFFECT",
		  "\u5EFA\u7ACB\u4F3A\u670D\u5668\u96C6\u5340 \"{0}\" \u5C07\u6703\u5F71\u97FF\u4E0B\u5217\u8CC7\u6E90 - {1}."
	  },
	  {
		  "CRSADMIN_ROLE_REQ",
		  "\u5EFA\u7ACB\u4F3A\u670D\u5668\u96C6\u5340\u6240\u9700\u7684\u300CCRS \u7BA1\u7406\u300D\u89D2\u8272."
	  },
	  {
		  "LOCAL_NODE_NOT_ASSIGNED",
		  "\u82E5\u8981\u5EFA\u7ACB\u300C\u55AE\u4E00\u57F7\u884C\u8655\u7406\u300D\u539F\u5247\u7BA1\u7406\u7684\u8CC7\u6599\u5EAB, \u672C\u6A5F\u7BC0\u9EDE\u5FC5\u9808\u662F\u4F3A\u670D\u5668\u96C6\u5340 \"{0}\" \u7684\u6210\u54E1."
	  },
	  {
		  "SP_DOES_NOT_EXIST",
		  "\u4F3A\u670D\u5668\u96C6\u5340 \"{0}\" \u4E0D\u5B58\u5728."
	  },
	  {
		  "CVU_CHECK_SHORT",
		  "\u53E2\u96C6\u9A57\u8B49\u516C\u7528\u7A0B\u5F0F\u6AA2\u67E5"
	  },
	  {
		  "CVU_TASK_SUCCEEDED",
		  "\u7BC0\u9EDE \"{1}\" \u4E0A\u7684\u53E2\u96C6\u9A57\u8B49\u6AA2\u67E5 \"{0}\" \u6210\u529F, \u9810\u671F\u7684\u503C: {2} \u5BE6\u969B\u503C: {3}."
	  },
	  {
		  "CVU_TASK_SUCCEEDED_NORESULT",
		  "\u7BC0\u9EDE \"{1}\" \u4E0A\u7684\u53E2\u96C6\u9A57\u8B49\u6AA2\u67E5 \"{0}\" \u6210\u529F."
	  },
	  {
		  "CVU_TASK_FAILED_DETAIL",
		  "\u7BC0\u9EDE \"{1}\" \u4E0A\u7684\u53E2\u96C6\u9A57\u8B49\u6AA2\u67E5 \"{0}\" \u5931\u6557, \u9810\u671F\u7684\u503C: {2} \u5BE6\u969B\u503C: {3}."
	  },
	  {
		  "CVU_TASK_FAILED_NORESULT",
		  "\u7BC0\u9EDE \"{1}\" \u4E0A\u7684\u53E2\u96C6\u9A57\u8B49\u6AA2\u67E5 \"{0}\" \u5931\u6557."
	  },
	  {
		  "CVU_TASK_FAILED",
		  "\u4E0B\u5217\u7BC0\u9EDE\u4E0A\u7684\u53E2\u96C6\u9A57\u8B49\u6AA2\u67E5\u5931\u6557: {0}."
	  },
	  {
		  "CVU_TASK_SUCCEEDED_ALL",
		  "\u4E0B\u5217\u7BC0\u9EDE\u4E0A\u7684\u53E2\u96C6\u9A57\u8B49\u6AA2\u67E5 \"{0}\" \u6210\u529F: {1}."
	  },
	  {
		  "MEMORY_PARAMS_VERIFIED",
		  "\u8A18\u61B6\u9AD4\u53C3\u6578\u6AA2\u67E5\u6210\u529F"
	  },
	  {
		  "MEMORY_PARAMS_CHECK_FAILED",
		  "\u8A18\u61B6\u9AD4\u53C3\u6578\u6AA2\u67E5\u5931\u6557, \u539F\u56E0\u5982\u4E0B: {0}"
	  },
	  {
		  "MEMORY_PARAMS_CHECK_DESC",
		  "\u8A18\u61B6\u9AD4\u53C3\u6578\u6AA2\u67E5"
	  },
	  {
		  "INIT_PARAMS_VERIFIED",
		  "\u521D\u59CB\u5316\u53C3\u6578\u6AA2\u67E5\u6210\u529F"
	  },
	  {
		  "INIT_PARAMS_CHECK_FAILED",
		  "\u521D\u59CB\u5316\u53C3\u6578\u6AA2\u67E5\u5931\u6557, \u539F\u56E0\u5982\u4E0B: {0}"
	  },
	  {
		  "INIT_PARAMS_CHECK_DESC",
		  "\u521D\u59CB\u5316\u53C3\u6578\u6AA2\u67E5"
	  },
	  {
		  "ORATAB_CHECK_SHORT",
		  "Oratab \u6B0A\u9650\u6AA2\u67E5"
	  },
	  {
		  "ORATAB_CHECK_SUCCEED",
		  "oratab \u6B0A\u9650\u6AA2\u67E5\u6210\u529F."
	  },
	  {
		  "ORATAB_CHECK_ERR",
		  "oratab \u6B0A\u9650\u6AA2\u67E5\u5931\u6557: {0}"
	  },
	  {
		  "ORATAB_CHECK_RAC_ERR",
		  "oratab \u6B0A\u9650\u6AA2\u67E5\u5931\u6557: {0}"
	  },
	  {
		  "ORATAB_CHECK_RAC_SUCCEED",
		  "\u6240\u6709\u7BC0\u9EDE\u4E0A\u7684 oratab \u6B0A\u9650\u6AA2\u67E5\u5747\u6210\u529F."
	  },
	  {
		  "ORATAB_CHECK_NO_PERMISSION_ORATAB",
		  "\u4F7F\u7528\u8005\u6C92\u6709\u6B0A\u9650\u4FEE\u6539\u7BC0\u9EDE {0} \u4E0A\u7684 Oratab \u6A94\u6848."
	  },
	  {
		  "WINSVC_CRED_CHECK_SHORT",
		  "Oracle \u672C\u4F4D\u76EE\u9304\u4F7F\u7528\u8005\u6AA2\u67E5"
	  },
	  {
		  "WINSVC_CRED_CHECK_SUCCESS",
		  "Oracle \u672C\u4F4D\u76EE\u9304\u4F7F\u7528\u8005\u8B49\u660E\u8CC7\u6599\u6709\u6548."
	  },
	  {
		  "WINSVC_CRED_INVALID",
		  "\u4E0D\u6B63\u78BA\u7684\u300COracle \u672C\u4F4D\u76EE\u9304\u4F7F\u7528\u8005\u300D\u6216\u5BC6\u78BC."
	  },
	  {
		  "DB_IDENTIFICATION_CHECK_SHORT",
		  "\u8CC7\u6599\u5EAB\u8B58\u5225\u6AA2\u67E5"
	  },
	  {
		  "RAC_RESOURCE_EXISTS",
		  "\u540D\u7A31\u70BA \"{0}\" \u7684\u8CC7\u6599\u5EAB\u5DF2\u8A3B\u518A\u70BA RAC \u8CC7\u6599\u5EAB. \u8ACB\u6307\u5B9A\u5176\u4ED6\u8CC7\u6599\u5EAB\u540D\u7A31."
	  },
	  {
		  "ORATAB_SID_EXISTS",
		  "oratab \u6A94\u6848\u4E2D\u5DF2\u7D93\u6709 Oracle \u7CFB\u7D71 ID (SID) \u70BA \"{0}\" \u7684\u8CC7\u6599\u5EAB\u57F7\u884C\u8655\u7406. \u8ACB\u6307\u5B9A\u5176\u4ED6 SID."
	  },
	  {
		  "PROCESS_SID_EXISTS",
		  "Oracle \u7CFB\u7D71 ID (SID) \u70BA \"{0}\" \u7684\u8CC7\u6599\u5EAB\u57F7\u884C\u8655\u7406\u5DF2\u5728\u6B64\u6A5F\u5668\u4E0A\u57F7\u884C. \u8ACB\u6307\u5B9A\u5176\u4ED6 SID."
	  },
	  {
		  "SERVICE_SID_EXISTS",
		  "\u6B64\u6A5F\u5668\u4E0A\u5DF2\u7D93\u6709 Oracle \u7CFB\u7D71 ID (SID) \u70BA \"{0}\" \u7684\u8CC7\u6599\u5EAB\u670D\u52D9. \u8ACB\u6307\u5B9A\u5176\u4ED6 SID."
	  },
	  {
		  "UNIQUE_CHECK_PASSED",
		  "\u5DF2\u901A\u904E\u552F\u4E00\u8CC7\u6599\u5EAB ID \u6AA2\u67E5."
	  },
	  {
		  "SID_NOT_UNIQUE",
		  "\u6307\u5B9A\u7684\u8CC7\u6599\u5EAB\u540D\u7A31 \"{0}\" \u8207\u5DF2\u7D93\u5B58\u5728\u7684\u53E2\u96C6\u8CC7\u6599\u5EAB \"{1}\" \u885D\u7A81. \u8CC7\u6599\u5EAB\u540D\u7A31\u7684\u524D 8 \u500B\u5B57\u5143\u5FC5\u9808\u662F\u552F\u4E00\u7684, \u56E0\u70BA\u6703\u4F7F\u7528\u5B83\u5011\u4F86\u7522\u751F\u53D7\u539F\u5247\u7BA1\u7406\u8CC7\u6599\u5EAB\u7684\u57F7\u884C\u8655\u7406\u540D\u7A31."
	  },
	  {
		  "SERVER_POOL_CHECK_SHORT",
		  "\u4F3A\u670D\u5668\u96C6\u5340\u6AA2\u67E5"
	  },
	  {
		  "VALIDATION_OF_SP_FAILED",
		  "\u9A57\u8B49\u4F3A\u670D\u5668\u96C6\u5340 \"{0}\" \u5931\u6557 - {1}."
	  },
	  {
		  "VALIDATION_OF_SP_SUCCEEDED",
		  "\u9A57\u8B49\u4F3A\u670D\u5668\u96C6\u5340\u6210\u529F."
	  },
	  {
		  "SERVER_NOT_AVAILABLE_FOR_ALLOCATE",
		  "\u6C92\u6709\u8DB3\u5920\u7684\u53EF\u7528\u4F3A\u670D\u5668\u53EF\u914D\u7F6E\u5230\u4F3A\u670D\u5668\u96C6\u5340."
	  },
	  {
		  "SERVER_NOT_AVAILABLE_FOR_CREATE",
		  "\u6C92\u6709\u8DB3\u5920\u7684\u53EF\u7528\u4F3A\u670D\u5668\u53EF\u7528\u4F86\u5EFA\u7ACB\u4F3A\u670D\u5668\u96C6\u5340."
	  },
	  {
		  "SERVER_POOL_ALREADY_EXIST",
		  "\u5DF2\u6709\u540D\u7A31\u70BA \"{0}\" \u7684\u4F3A\u670D\u5668\u96C6\u5340."
	  },
	  {
		  "CREATION_OF_SP_WILL_AFFECT",
		  "\u5EFA\u7ACB\u4F3A\u670D\u5668\u96C6\u5340 \"{0}\" \u5C07\u6703\u5F71\u97FF\u4E0B\u5217\u8CC7\u6E90 - {1}."
	  },
	  {
		  "CRSADMIN_ROLE_REQ",
		  "\u5EFA\u7ACB\u4F3A\u670D\u5668\u96C6\u5340\u6240\u9700\u7684\u300CCRS \u7BA1\u7406\u300D\u89D2\u8272."
	  },
	  {
		  "CVU_CHECK_SHORT",
		  "\u53E2\u96C6\u9A57\u8B49\u516C\u7528\u7A0B\u5F0F\u6AA2\u67E5"
	  },
	  {
		  "CVU_TASK_SUCCEEDED",
		  "\u7BC0\u9EDE \"{1}\" \u4E0A\u7684\u53E2\u96C6\u9A57\u8B49\u6AA2\u67E5 \"{0}\" \u6210\u529F, \u9810\u671F\u7684\u503C: {2} \u5BE6\u969B\u503C: {3}."
	  },
	  {
		  "CVU_TASK_SUCCEEDED_NORESULT",
		  "\u7BC0\u9EDE \"{1}\" \u4E0A\u7684\u53E2\u96C6\u9A57\u8B49\u6AA2\u67E5 \"{0}\" \u6210\u529F."
	  },
	  {
		  "CVU_TASK_FAILED",
		  "\u4E0B\u5217\u7BC0\u9EDE\u4E0A\u7684\u53E2\u96C6\u9A57\u8B49\u6AA2\u67E5\u5931\u6557: {0}."
	  },
	  {
		  "CVU_TASK_SUCCEEDED_ALL",
		  "\u4E0B\u5217\u7BC0\u9EDE\u4E0A\u7684\u53E2\u96C6\u9A57\u8B49\u6AA2\u67E5 \"{0}\" \u6210\u529F: {1}."
	  },
	  {
		  "MEMORY_PARAMS_VERIFIED",
		  "\u8A18\u61B6\u9AD4\u53C3\u6578\u6AA2\u67E5\u6210\u529F"
	  },
	  
	/**
	 * Unexpected error during validation.
	 * PARAM: 1 Error details
	 */
      {"UNEXPECTED_ERROR", "\u7121\u6CD5\u57F7\u884C\u4F5C\u696D, \u56E0\u70BA\u767C\u751F\u672A\u9810\u671F\u932F\u8AA4: {0}"}, 
      
      /**
      * Target database is not CDB.
      */
     {"IS_NOT_CDB", "\u9078\u53D6\u7684\u8CC7\u6599\u5EAB\u4E0D\u662F\u300C\u5BB9\u5668\u300D\u8CC7\u6599\u5EAB"}, 
      
      /**
       * CDB database is not open or mounted.
       */
      {"CDB_STATE", "\u300C\u5BB9\u5668\u300D\u8CC7\u6599\u5EAB\u672A\u958B\u555F"}, 
      
      /**
       * Failure during CDB validation.
       */
      {"CDB_VALIDITY_CHECK", "\u5BB9\u5668\u8CC7\u6599\u5EAB\u9A57\u8B49\u6AA2\u67E5\u5931\u6557"}, 
      
      /**
       * Target CDB database is open and mounted.
       */
      {"IS_CDB_OPEN", "\u9078\u53D6\u7684\u300C\u5BB9\u5668\u300D\u8CC7\u6599\u5EAB\u70BA\u958B\u555F\u72C0\u614B"}, 

      
      /**
       * Target CDB database is not open and mounted.
       */
      {"IS_CDB_NOT_OPEN", "\u300C\u5BB9\u5668\u300D\u8CC7\u6599\u5EAB\u4E0D\u662F\u958B\u555F\u72C0\u614B"}, 


      /**
       * CDB validation check group
       */
      {"CDB_VALIDATION", "\u5BB9\u5668\u8CC7\u6599\u5EAB\u9A57\u8B49"}, 


      /**
       * PDBs per CDB limit is reached
       */
      {"PDB_LIMIT_REACHED", "\u5DF2\u9054\u5230\u5BB9\u5668\u8CC7\u6599\u5EAB {0} \u7684 PDB \u4E0A\u9650, \u4E00\u500B CDB \u6700\u591A\u53EA\u80FD\u5305\u542B {1} \u500B PDB (\u5305\u542B\u539F\u59CB\u5167\u5EFA\u503C)."}, 

      /**
	   * PDBs per CDB limit of the edition is reached
	*/
      {"PDB_LIMIT_REACHED_SE", "\u5DF2\u9054\u5230\u5BB9\u5668\u8CC7\u6599\u5EAB\u7684 PDB \u4E0A\u9650 \u5EFA\u7ACB\u8D85\u904E\u4E00\u500B\u4EE5\u4E0A\u7684 PDB \u9700\u8981\u4F01\u696D\u7248\u6388\u6B0A."}, 


      /**
       *  PDB identification check has failed.
       */
      {"PDB_IDENTIFICATION_CHECK_FAILED", "\u300C\u53EF\u63D2\u5F0F\u8CC7\u6599\u5EAB\u8B58\u5225\u300D\u6AA2\u67E5\u5931\u6557."}, 

        
      /**
       * A PDB with the specified name already exists.
       * PARAM: The PDB name.
       */
      {"PDB_NAME_EXIST", "\u540D\u7A31\u70BA \"{0}\" \u7684\u53EF\u63D2\u5F0F\u8CC7\u6599\u5EAB\u5DF2\u7D93\u5B58\u5728."}, 
        
        
      /**
       * PDB name check has passed.
       */
      {"PDB_NAME_UNIQUE", "\u53EF\u63D2\u5F0F\u8CC7\u6599\u5EAB\u540D\u7A31\u6AA2\u67E5\u6210\u529F."}, 
      
      
      /**
       * PDB identification group
       */
      {"PDB_IDENTIFICATION_VALIDATION", "\u53EF\u63D2\u5F0F\u8CC7\u6599\u5EAB\u8B58\u5225\u6AA2\u67E5"}, 

       /**
        * PDB definition file(s) check group
        */
      {"PDB_METADATA_FILE_CHECK", "\u63CF\u8FF0\u8CC7\u6599\u6A94\u6848\u5B8C\u6574\u6027\u6AA2\u67E5"}, 
                
               
      /**
       * PDB admin user name check has passed.
       * PARAM: (no parameters)
       */
      {"PDB_ADMIN_UNIQUE", "\u53EF\u63D2\u5F0F\u8CC7\u6599\u5EAB\u7BA1\u7406\u54E1\u4F7F\u7528\u8005\u6AA2\u67E5\u6210\u529F."} ,
        
      
      /**
       * PDB admin user name is not unique.
       * PARAM: The user name.
       */
      {"PDB_ADMIN_NOT_UNIQUE", "\u540D\u7A31\u70BA \"{0}\" \u7684\u4E00\u822C\u4F7F\u7528\u8005\u5DF2\u7D93\u5B58\u5728. \u7121\u6CD5\u5EFA\u7ACB\u76F8\u540C\u540D\u7A31\u7684 PDB \u7BA1\u7406\u54E1\u4F7F\u7528\u8005."} ,
         
         
      /**
       * Invalid PDB backup file.
       */
      {"PDB_TAR_XML_CHECK_FAILED", "\u7121\u6548\u7684 PDB \u5B58\u6A94\u6A94\u6848."} ,            
      
      
      /**
       * PDB backup file XML metatdata file check has passed.
       * PARAM: (no parameters)
       */
      {"PDB_TAR_XML_CHECK_SUCCESS", "PDB \u63CF\u8FF0\u8CC7\u6599\u6A94\u6848\u5B8C\u6574\u6027\u6AA2\u67E5\u6210\u529F."} ,
                
      
      /**
       * Invalid PDB xml template.
       */
      {"PDB_XML_CHECK_FAILED", "PDB \u6A23\u677F\u6A94\u7121\u6548."} ,                  
      
      
      /**
       * PDB xml template was not found.
       */
      {"PDB_XML_NOT_FOUND", "PDB \u6A23\u677F\u6A94\u6848\u4E0D\u5B58\u5728."} ,       
      
      
      /**
       * PDB backup data file was not found.
       */
      {"PDB_DFB_NOT_FOUND", "PDB \u8CC7\u6599\u6A94\u5099\u4EFD\u4E0D\u5B58\u5728."} ,       
    
    
      /**
       * PDB backup data file is not readable.
       */
      {"PDB_DFB_NOT_READABLE", "\u7121\u6CD5\u8B80\u53D6 PDB \u8CC7\u6599\u6A94\u5099\u4EFD."} ,      
      
      
      /**
       * PDB xml template file check has passed.
       */
      {"PDB_XML_CHECK_SUCCESS", "PDB \u63CF\u8FF0\u8CC7\u6599\u6A94\u6848\u5B8C\u6574\u6027\u6AA2\u67E5\u6210\u529F."} ,                  
      
      
      /**
       * Admin user name starts with the disallowed prefix.
       */
      {"PDB_ADMIN_INVALID_CHAR", "{0} : \u53EF\u63D2\u5F0F\u8CC7\u6599\u5EAB\u7BA1\u7406\u54E1\u4F7F\u7528\u8005\u4E0D\u53EF\u4EE5 ''C##'' \u70BA\u958B\u982D."} ,
      
      
      /**
      * PDB status check has failed.
      */
      {"PDB_STATUS_CHECK_FAILED", "\u53EF\u63D2\u5F0F\u8CC7\u6599\u5EAB\u72C0\u614B\u6AA2\u67E5\u5931\u6557"} ,
      
      
      /**
      * Some PDBs in the CDB are in "Read-only".
      */
      {"PDB_STATUS_READ_ONLY", "\u53EF\u63D2\u5F0F\u8CC7\u6599\u5EAB\u70BA\u300C\u552F\u8B80\u300D\u6A21\u5F0F"} , 
                 

      /**
      * Some of the PDBs in the CDB are not open
      */
      {"PDB_STATUS_NOT_OPEN", "\u53EF\u63D2\u5F0F\u8CC7\u6599\u5EAB\u672A\u555F\u52D5\u4E26\u5728\u57F7\u884C\u4E2D."} , 


      /**
      * Some of the PDBs in the CDB are not in "Read-only" mode
      */
      {"PDB_STATUS_INVALID", "\u53EF\u63D2\u5F0F\u8CC7\u6599\u5EAB\u4E0D\u662F\u300C\u552F\u8B80\u300D\u6A21\u5F0F"} , 


      /**
      * Some of the selected PDBs are not open
      */
      {"PDB_STATUS_SOME_NOT_OPEN", "\u4E00\u6216\u591A\u500B\u300C\u53EF\u63D2\u5F0F\u8CC7\u6599\u5EAB\u300D\u672A\u958B\u555F"} , 


      /**
      * PDB status group
      */
      {"PDB_STATUS_VALIDATION", "\u53EF\u63D2\u5F0F\u8CC7\u6599\u5EAB\u72C0\u614B\u6AA2\u67E5"} , 
      
      
      /**
      * PDB name length
      */
      {"PDB_NAME_LENGTH", "PDB \u540D\u7A31\u5FC5\u9808\u5728 1 \u5230 30 \u500B\u5B57\u5143\u4E4B\u9593."} , 
      {"PDB_NAME_VALID_CHARS", "\u300CPDB \u540D\u7A31\u300D\u5FC5\u9808\u5728 1 \u5230 30 (\u542B) \u500B\u5B57\u5143\u4E4B\u9593, \u5FC5\u9808\u4EE5\u5B57\u6BCD\u5B57\u5143\u70BA\u958B\u982D, \u800C\u4E14\u53EA\u80FD\u5305\u62EC\u5B57\u6BCD\u5B57\u5143\u3001\u6578\u5B57, \u6216\u8005 '_'\u3001'#' \u6216 '$' \u5B57\u5143."} , 
      {"PDB_NAME_VALID_CHARS_NEW", "\u300CPDB \u540D\u7A31\u300D\u5FC5\u9808\u5728 1 \u5230 30 (\u542B) \u500B\u5B57\u5143\u4E4B\u9593, \u5FC5\u9808\u4EE5\u5B57\u6BCD\u5B57\u5143\u70BA\u958B\u982D, \u800C\u4E14\u53EA\u80FD\u5305\u62EC\u5B57\u6BCD\u5B57\u5143\u3001\u6578\u5B57\u6216\u8005 '_' \u5B57\u5143."} , 
      {"PDB_NAME_START_ALPHA", "\u7121\u6548\u7684 PDB \u540D\u7A31.  PDB \u540D\u7A31\u5FC5\u9808\u4EE5\u5B57\u6BCD\u5B57\u5143\u70BA\u958B\u982D."} ,
      {"PDBPREFIX_NAME_VALID_CHARS", "\u300CPDB \u540D\u7A31\u300D\u524D\u7F6E\u78BC\u5FC5\u9808\u5728 1 \u5230 27 (\u542B) \u500B\u5B57\u5143\u4E4B\u9593, \u5FC5\u9808\u4EE5\u5B57\u6BCD\u5B57\u5143\u70BA\u958B\u982D, \u800C\u4E14\u53EA\u80FD\u5305\u62EC\u5B57\u6BCD\u5B57\u5143\u3001\u6578\u5B57, \u6216\u8005 '_'\u3001'#' \u6216 '$' \u5B57\u5143."} , 
      {"PDBPREFIX_NAME_VALID_CHARS_NEW", "\u300CPDB \u540D\u7A31\u300D\u524D\u7F6E\u78BC\u5FC5\u9808\u5728 1 \u5230 27 (\u542B) \u500B\u5B57\u5143\u4E4B\u9593, \u5FC5\u9808\u4EE5\u5B57\u6BCD\u5B57\u5143\u70BA\u958B\u982D, \u800C\u4E14\u53EA\u80FD\u5305\u62EC\u5B57\u6BCD\u5B57\u5143\u3001\u6578\u5B57\u6216\u8005 '_' \u5B57\u5143."} , 

    
      /**
       * PDB name CDB name match
       */
      {"PDB_GDB_NAME_MATCH", "\u53EF\u63D2\u5F0F\u8CC7\u6599\u5EAB\u540D\u7A31\u4E0D\u53EF\u8207\u5BB9\u5668\u8CC7\u6599\u5EAB\u540D\u7A31\u76F8\u540C."},
      {"PDBPREFIX_GDB_NAME_MATCH", "\u53EF\u63D2\u5F0F\u8CC7\u6599\u5EAB\u540D\u7A31\u524D\u7F6E\u78BC\u4E0D\u53EF\u8207\u5BB9\u5668\u8CC7\u6599\u5EAB\u540D\u7A31\u76F8\u540C."},  
   
      /**
       * OneNode Service  match
       */
      {"PDB_SERVICE_NAME_MATCH", "\u53EF\u63D2\u5F0F\u8CC7\u6599\u5EAB\u540D\u7A31\u4E0D\u53EF\u8207 Oracle RAC One Node \u8CC7\u6599\u5EAB\u7684\u670D\u52D9\u540D\u7A31\u76F8\u540C."},
      {"PDBPREFIX_SERVICE_NAME_MATCH", "\u53EF\u63D2\u5F0F\u8CC7\u6599\u5EAB\u540D\u7A31\u524D\u7F6E\u78BC\u4E0D\u53EF\u8207 Oracle RAC One Node \u8CC7\u6599\u5EAB\u7684\u670D\u52D9\u540D\u7A31\u76F8\u540C."},

      /**
       * A PDB with the same GUID already exists.
       * PARAM: The PDB GUID.
       */
      {"PDB_GUID_EXISTS", "CDB \u4E2D\u5DF2\u7D93\u6709\u53E6\u4E00\u500B GUID \u70BA \"{0}\" \u7684 PDB \u5B58\u5728. \u60A8\u5FC5\u9808\u4EE5\u8907\u88FD (clone) \u65B9\u5F0F\u5EFA\u7ACB PDB, \u624D\u80FD\u5920\u7522\u751F\u65B0\u7684 GUID."} ,   
           
  

      /**
      * DB_FILES exceeded.
      * PARAM: The PDB name and the number of its data files.
      */
      {"TOTAL_DB_FILES_EXCEEDED", "\u53EF\u63D2\u5F0F\u8CC7\u6599\u5EAB \"{0}\" \u9700\u8981\u6709 \"{1}\" \u8CC7\u6599\u6A94.\u300C\u5BB9\u5668\u300D\u8CC7\u6599\u5EAB\u5DF2\u8D85\u904E DB_FILES \u6578\u76EE\u4E0A\u9650."} ,            

      /**
      * PDB is not compatible with the destination CDB.
      */
      {"PDB_NOT_COMPATIBLE", "\u53EF\u63D2\u5F0F\u8CC7\u6599\u5EAB\u8207\u76EE\u6A19 CDB \u4E0D\u76F8\u5BB9."} ,


      /**
      * PDB compatible check results.
      */
      {"PDB_COMPATIBLE_RESULTS", "\u4E0B\u5217\u70BA PDB \u76F8\u5BB9\u6AA2\u67E5\u7D50\u679C: \n{0}"} ,
      
      /**
      * Patch compatible check failed.
      */
      {"PATCH_NOT_COMPATIBLE", "\u300COracle \u672C\u4F4D\u76EE\u9304\u300D\u6C92\u6709\u63D2\u5165 PDB \u6642\u6240\u9700\u7684\u6240\u6709\u4FEE\u6B63\u7A0B\u5F0F."} ,



      /**
      *  Invalid user name.
      */
      {"USER_NAME_VALIDATION_MSG", "\u6307\u5B9A\u6709\u6548\u7684\u4F7F\u7528\u8005\u540D\u7A31. \u4F7F\u7528\u8005\u540D\u7A31\u53EA\u80FD\u5305\u542B\u6587\u6578\u5B57\u5B57\u5143\u4EE5\u53CA\u5E95\u7DDA (_)\u3001\u8CA8\u5E63\u7B26\u865F ($) \u548C\u4E95\u865F (#)."} ,

      /**
      * Patch compatible check results.
      */
      {"PATCH_COMPARISION_RESULTS", "\u4E0B\u5217\u70BA\u4FEE\u6B63\u7A0B\u5F0F\u6BD4\u8F03\u7D50\u679C: \n{0}"} ,
      
      /**
      * PDB clone source file does not exist.
      * PARAM: The file name
      */
      {"PDB_SOURCE_LOCATION_CHECK_FAILED", "\u6A94\u6848 \"{0}\" \u4E0D\u5B58\u5728."} ,


      /**
      * PDB clone source file exist but not readable.
      * PARAM: The file name
      */
      {"PDB_SOURCE_LOCATION_READABLE_CHECK_FAILED", "\u7121\u6CD5\u8B80\u53D6\u6A94\u6848 \"{0}\"."} ,
      
      /**
      * File already exists
      * PARAM: The file name
      */
      {"FILE_ALREADY_EXISTS", "\u6307\u5B9A\u7684\u6A94\u6848 \"{0}\" \u5DF2\u7D93\u5B58\u5728."} ,


      /**
      * File check has passed.
      */
      {"FILE_CHECK_SUCCESS", "\u6A94\u6848\u9A57\u8B49\u6210\u529F."} ,

      
      /**
	 * One or more output locations are not writeable.
	 * PARAM: The output location
	 */
	 {"SOURCE_LOCATION_WRITEABLE_CHECK_FAILED", "\u6307\u5B9A\u7684\u6A94\u6848/\u76EE\u9304 \"{0}\" \u7121\u6CD5\u5BEB\u5165."},
	 
	 /**
	  * A SQL reserved word was supplied as a value.
	  * Param: Reserve word.
	  */
	 {"RESERVE_WORD_USED", "\u63D0\u4F9B\u7684\u503C \"{0}\" \u662F SQL \u4FDD\u7559\u5B57, \u4E0D\u5141\u8A31\u4F7F\u7528."},

  }; 
}
