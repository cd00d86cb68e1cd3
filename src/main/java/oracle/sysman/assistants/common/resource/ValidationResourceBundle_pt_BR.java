/*
 * Supplies the Brazilian Portuguese texts for the validation messages as key/value pairs for
 * Java's resource bundle lookup. ResourceBundle.getBundle picks this class for the pt_BR locale by
 * its name suffix. It calls getContents once to build its lookup table and then answers getString
 * by key. A key not found here is looked up in the parent bundle of the locale chain, if one is
 * found. Callers look messages up by these keys, and many values hold numbered placeholders that
 * callers fill in. The keys, and the number and order of each value's placeholders, therefore have
 * to stay as they are.
 */
package oracle.sysman.assistants.common.resource;

import java.util.ListResourceBundle;

// This class contains the resources like text messages
// which will be displayed as part of Validation framework
public class ValidationResourceBundle_pt_BR extends ListResourceBundle
{

	/**
	 * ListResourceBundle calls this when its lookup is first needed and copies the pairs into its
	 * own map. Each row must be a two-element array holding a String key and a non-null value. A
	 * null key or value makes loading throw NullPointerException, and a key that is not a String
	 * throws ClassCastException. The map is built once per bundle instance, so changes made to the
	 * array after that do not reach a bundle that is already loaded.
	 */
	public Object[][] getContents()
	{
		// Returns the shared static array itself, not a copy, so every instance of the class reads
		// the same rows. When a key appears in more than one row, the later row's value replaces
		// the earlier one in the lookup map, because rows are copied in array order.
		return contents;
	}

	/**
	 * Each row pairs a key with its pt_BR text, and row order matters only when a key repeats.
	 * Placeholders use java.text.MessageFormat syntax. For example, NOT_ENOUGH_SPACE formatted
	 * with "/u01", 500 and 800 reads "O /u01 não possui espaço suficiente. O espaço necessário é
	 * 500 MB; o espaço disponível é 800 MB." Under MessageFormat, a doubled single quote prints as
	 * one, so ''C##'' in PDB_ADMIN_INVALID_CHAR shows as 'C##'. The field is static and not final,
	 * so the whole class shares one array.
	 */
	static Object[][] contents =
	{
	/*
	 * The messages that follow are shown in Check/Fixup page
	 *
	 * CAUTION: Don't change the keys of these messages or you must modify the corresponding code that
	 * uses them.
	 */
	{
		"SPACE_CHECK_SHORT",
		"Verificação de espaço em disco"
	}
	,
	{
		"SHARED_CHECK_SHORT",
		"Verificação de armazenamento compartilhado"
	}
	,
	{
		"FILE_CHECK_SHORT",
		"Verificação de validade de arquivo"

	}
	,

	 // Skip CVU checks
	{
		"SKIP_CVU_CHECK",
		"As Verificações de Validação do Cluster foram ignoradas."
	}
	,
	/*
	 * This message is displayed when the available space at the location <location> is sufficient
	 * to create the database.
	 */
	{
		"ENOUGH_SPACE",
		"O {0} possui espaço suficiente. O espaço necessário é {1} MB; o espaço disponível é {2} MB."
	}
	,
	/*
	 * Space validation failure of <location>
	 */
	{
		"SPACE_VALIDATION_FAILED",
		"Falha ao validar espaço em disco para o local {0}"
	}
	,
	/*
	 * Give message saying that <location> is a shared location among the cluster nodes
	 */
	{
		"LOCATION_SHARED",
		"O {0} é compartilhado nos nós do cluster."
	}
	,
	/*
	 * <location> is an ocfs location. Cluster on OCFS is not supported.
	 */
	{
		"LOCATION_OCFS",
		"{0} é um sistema de arquivos OCFS. O OCFS não é um sistema de arquivos suportado no banco de dados Oracle RAC."
	}
	,
	/*
	 * Give message saying that <location> is not a shared location among the cluster nodes
	 */
	{
		"LOCATION_NOT_SHARED",
		"O {0} não é compartilhado nos nós do cluster."
	}
	,
	/*
	 * This is an error message displayed when the available space at the location <location> is not sufficient
	 * to create the database. {1} is the required space and {2} the available space.
	 */
	{
		"NOT_ENOUGH_SPACE",
		"O {0} não possui espaço suficiente. O espaço necessário é {1} MB; o espaço disponível é {2} MB."
	}
	,
	/*
	 * Message when <location> does not exist
	 */
	{
		"LOCATION_NOT_EXIST",
		"O local {0} não existe."
	}
	,
	/*
	 * Message when <location> is not writable
	 */
	{
		"LOCATION_NOT_WRITABLE",
		"O local {0} não pode ser gravado."
	}
	,
	/*
	 * Message when an (RAC)instance <instance> already exists in <node>
	 */
	{
		"INST_EXIST",
		"Outra instância com o nome {0} já existe no nó {1}."
	}
	,
	/*
	 * Message when an instance already running on some specific node.
	 */
	{
		"INSTANCE_ALREADY_RUNNING_ON_NODE",
		"Já existe uma instância do banco de dados em execução no nó \"{0}\". Não é possível adicionar mais de uma instância a um nó."
	}
	,
	/*
	 * Message when trying to add a instance to an already RAC DB which has
	 * already instances running on all the cluster nodes
	 */
	{
		"NO_NODE_AVAILABLE",
		"Não há nó disponível para adicionar uma instância porque o banco de dados \"{0}\" já tem instâncias em todos os nós do cluster."
	}
	,
	/*
	 * Cluster is not running/configured in the <node>
	 */
	{
		"CLUSTER_NOT_CONFIGURED_ON_NODE",
		"O cluster não está configurado ou não está em execução no nó: "
	}
	,
	/*
	 * The messages that follow are shown in Check/Fixup page while Grid Home configuration checking
	 */
	 // DEFAULT_LSNR could be LISTENER
	{
		"RAC_LISTENER_CHECK_SHORT",
		"Verificação do listener RAC"
	}
	,
	{
		"SCAN_LSNR_NOT_COFG",
		"O Scan Listener não está configurado no Home de Grid Infrastructure. Para criar um banco de dados, é necessário que o scan listener esteja configurado."
	}
	,
	{
		"SCAN_LSNR_NOT_COFG_SOFT",
		"O Scan Listener não está configurado no home do Oracle Grid Infrastructure. A menos que existam listeners locais no local, é necessário que o scan listener esteja configurado."
	}
	,
	{
		"SCAN_LISTENER_NOT_RUNNING_WARNING",
		"O listener de varredura não está sendo executado no home do Grid Infrastructure."
	}
	,
	{
		"DEFAULT_LSNR_NOT_COFG",
		"O listener padrão \"LISTENER\" não está configurado no home do Grid Infrastructure."
	}
	,
	{
		"DEFAULT_LSNR_NOT_RUNNING_ON_NODES",
		"O listener padrão não está sendo executado nos nós {0}."
	}
	,
	{
		"RAC_LSNR_CHECK_FAILED",
		"Não é possível verificar o status do listener de varredura ou do listener padrão: \n\n {0}."
	}
	,
	{
		"RAC_LSNR_CHECK_SUCCEEDED",
		"Validação do listener padrão bem-sucedida."
	}
	,
	{
		"SCAN_LSNR_CHECK_SUCCEEDED",
		"Validação do listener de varredura bem-sucedida."
	}
	,
	{
		"SCAN_LSNR_FIXUP_DESC",
		"Inicie o listener SCAN."
	}
	,
	{
		"DEFAULT_LSNR_FIXUP_DESC",
		"Inicie o listener padrão."
	}
	,
	{
		"DEFAULT_LSNR_FIXUP_SUCCEEDED",
		"O listener padrão é iniciado."
	}
	,
	{
		"SCAN_LSNR_FIXUP_SUCCEEDED",
		"O listener SCAN é iniciado."
	}
	,
	/*
	 * This Message is shown in CheckFixup page when user tries to add an instance in Add instance case
	 */
	{
		"ADD_INST_DESC",
		"Adicionar Verificação de Instância"
	}
	,
	/*
	 * Message if user tries to remove last instance.
	 */
	{
		"CANNOT_DELETE_LAST_INSTANCE",
		"A última instância do banco de dados RAC não pode ser excluída. Exclua o próprio banco de dados."
	}
	,
	/*
	 * This Message is shown in CheckFixup page when user tries to delete an instance in Delete instance case
	 */
	{
		"DELETE_INSTANCE_CHECK",
		"Excluir Verificação de Instância"
	}
	,
	/*
	 * Message if service name entered is not valid.
	 */
	{
		"SERV_NAME_NOT_VALID",
		"O nome do serviço especificado não é válido."
	}
	,
	/*
	 * Message if service name given is same as default service name.
	 */
	{
		"SERV_NAME_SAME_AS_DB_SERV_NAME",
		"O nome do serviço  \"{0}\" não pode ser igual ao nome do serviço padrão do banco de dados \"{1}\"."
	}
	,
	/*
	 * Message if service name does not start with alphabetic character.
	 */
	{
		"SERV_NAME_START_ALPHA",
		"Nome do serviço inválido. O nome do serviço deve começar com caractere alfabético."
	}

    ,
    /*
     * The messages that follow are shown in Check/Fixup page for ASM checking cases
     */
    {
        "ASM_CHECK_SHORT",
        "Verificação do ASM"
    }
    ,
    {
        "CAN_NOT_USE_ASM",
        "Não é possível usar o ASM para o armazenamento do banco de dados pelo seguinte motivo: \n\n{0}"
       }
    ,
    {
        "ASM_VERSION_NOT_COMPATIBLE",
        "O versão do ASM deve ser igual ou superior à versão do home do banco de dados. A versão do home do seu banco de dados é {0} e a versão do ASM é {1}. Você precisa atualizar o ASM."
    }
    ,
    {
        "ASM_NEEDS_UPGRADE",
        "O versão do ASM deve ser igual ou superior à versão do home do banco de dados. A versão do home do seu banco de dados alvo é {0} e a versão do ASM é {1}. Você precisa atualizar o ASM para poder atualizar o banco de dados."
    }
    ,
    {
        "NO_DISKGROUPS_FOUND",
        "Nenhum grupo de discos do ASM encontrado."
    }
    ,
    {
        "ASM_CHECK_SUCCEEDED",
        "Verificação do ASM bem-sucedida."
    }
    ,
    {
        "ASM_CHECK_FAILED",
        "Falha na verificação do ASM ocorrida pelo seguinte motivo: \n\n{0}"
    }
    ,
    {
        "DG_ASM_COMPAT",
        "A criação do arquivo de senha no grupo de discos \"{0}\" falharia, visto que requer o compatible.asm igual a \"{2}\" ou superior. O compatible.asm atual é \"{1}\"; escolha um grupo de discos com o valor correto para o atributo compatible.asm."
    }
    ,
    {
        "ACFS_DEPENDENCY_ERROR",
        "A localização do sistema de arquivos \"{0}\" é um Sistema de Arquivos do Cluster ASM e não está registrada no Clusterware. Use o comando \"srvctl add filesystem\" no Home do Oracle Grid Infrastructure para registrar este sistema de arquivos como um recurso."
    }

    	,
	/*
	 * The messages below are shown in Check/FixUp page after GRID HOME checking
	 */
	{
		"RAC_HOME_CHECK_SHORT",
		"Verificação do home do RAC"
	}
	,
	{
		"LOCAL_NODE_CHECK",
		"Verificação do Nó Local "
	}
	,
	{
		"GI_NOT_CONFIGURED",
		"O home do Grid Infrastructure não está instalado e configurado no host selecionado."
	}
	,
	{
		"GI_NOT_RUNNING",
		"O Grid Infrastructure não está sendo executado no host selecionado."
	}
	,
	{
		"GI_VERSION_NOT_COMPATIBLE",
		"O versão do home do Grid Infrastructure deve ser igual ou superior à versão do home do banco de dados. A versão do home do seu banco de dados é {0} e a versão do home do Grid Infrastructure é {1}."
	}
	,
	{
		"GI_CHECK_FAILED",
		"Não é possível verificar o status e a versão do Grid Infrastructure."
	}
	,
	{
		"GI_CHECK_SUCCEEDED",
		"Validação do Grid Infrastructure bem-sucedida."
	}
	,
	{
		"GI_CONFIGURED_RUNNING",
		"O Grid Infrastructure está configurado e em execução."
	}
	,
	{
		"GI_NOT_CONFIGURED_PRE112",
		"O home do Clusterware não está instalado e configurado no host selecionado."
	}
	,
	{
		"GI_NOT_RUNNING_PRE112",
		"O Clusterware não está sendo executado no host selecionado."
	}
	,
	{
		"GI_VERSION_NOT_COMPATIBLE_PRE112",
		"A versão do home do Clusterware deve ser igual ou superior à versão do home do banco de dados. A versão do home do seu banco de dados é {0} e a versão do home do Grid Infrastructure é {1}"
	}
	,
	{
		"GI_CHECK_FAILED_PRE112",
		"Não é possível verificar o status e a versão do Clusterware."
	}
	,
	/*
	 * Message displayed when local node is not selected as a member of Node list while creating
	 * RAC Database.
	 */
	{
		"LOCAL_NODE_NOTIN_NODELIST",
		"O nó local \"{0}\" deve fazer parte da lista de nós durante a criação do banco de dados."
	}
	,
	/*
	 * Message displayed when invalid length is given for DB name.
	 */
	{
		"DB_NAME_LENGTH",
		"O nome do banco de dados deve ter entre 1 e 30 caracteres."
	}
	,
	/*
	 * Message displayed when invalid length is given for Global DB name.
	 */

	{
		"GDB_NAME_LENGTH",
		"O nome do banco de dados global não pode ter mais de 128 caracteres."
	}
	,
	/*
	 * Message displayed when invalid DB name is given to start without alphabetic character.
	 */
	{
		"DB_NAME_START_ALPHA",
		"Nome do banco de dados inválido. O nome do banco de dados deve começar com um caractere alfabético."
	}
	,
	/*
	 * Message displayed when invalid DB name is given includes any invalid characters.
	 */
	{
		"DB_NAME_VALID_CHARS",
		"Nome do banco de dados inválido. O nome do banco de dados deve incluir somente caracteres alfabéticos, números ou os caracteres '_', '#' ou '$'."
	}
	,
	{
		"DB_DOMAIN_LENGTH",
		"O nome do domínio de banco de dados deve ter entre 0 e 128 caracteres."
	}
	,
	{
		"DB_DOMAIN_START_ALPHA",
		"O nome do domínio de banco de dados é inválido. O nome do domínio de banco de dados deve começar com um caractere alfabético."
	}
	,
	{
		"DB_DOMAIN_VALID_CHARS",
		"O nome do domínio de banco de dados é inválido. O nome do domínio de banco de dados deve incluir caracteres alfabéticos, números ou os caracteres '.', '-', '#', ou '$'."
	}
	,
	/*
	 * Message displayed when User enters Empty SID( saying SID can not be empty)
	 */
	{
		"SID_NOT_NULL",
		"O SID não pode ficar vazio."
	}
	,
	/*
	 * Message displayed when SID is given wrong length on NT(different messages for Single Instance DBs and RAC.
	 */
	{
		"SID_LENGTH_NT",
		"O nome do SID deve ter entre 1 e 12 caracteres alfanuméricos."
	}
	,
	{
		"CLUSTDB_SID_LENGTH_NT",
		"O prefixo SID deve ter entre 1 e 8 caracteres alfanuméricos."
	}
	,
	/*
	 * Message displayed when SID is given wrong length on UNIX(different messages for Single Instance DBs and
	 * RAC.)
	 */
	{
		"SID_LENGTH_UNIX",
		"O nome do SID deve ter entre 1 e 12 caracteres alfanuméricos."
	}
	,
	{
		"CLUSTDB_SID_LENGTH_UNIX",
		"O prefixo SID deve ter entre 1 e 8 caracteres alfanuméricos."
	}
	,
	/*
	 * Message displayed when User enters invalid characters in SID field.
	 */
	{
		"SID_LENGTH_VALID_CHARS",
		"O nome SID só pode conter caracteres alfanuméricos."
	}
	,
	/*
	 * Message displayed when User enters invalid SID which starts without alphabetic character.
	 */
	{
		"SID_NAME_START_ALPHA",
		"O nome SID deve ser iniciado com um caractere alfabético."
	}
	,
	/*
	 * Message displayed when cluster DB already exists(with same DB_NAME).
	 */
	{
		"CLUSTER_DB_EXISTS",
		"O banco de dados de cluster (DB_NAME) \"{0}\" já existe. Especifique outro DB_NAME."
	}
	,
	/*
	 * Message displayed when an SID already exists.
	 */
	{
		"SID_EXISTS",
		"O identificador de sistema Oracle (SID) \"{0}\" já existe. Especifique outro SID."
	}
	,
	{
		"GI_CONFIGURED_RUNNING_PRE112",
		"O Clusterware está configurado e em execução."
	}
	,
	/*
	 * The messages below are shown in Check/FixUp page after GRID HOME checking
	 */
	{
		"GI_HOME_IS_NOT_CLUSTER",
		"O home do Grid Infrastructre detectado é para servidores standalone, não para clusters."
	}
	,
	{
		"ORACLE_NOT_RAC_ENABLED",
		"O binário Oracle não está vinculado à opção RAC"
	}
	,
	{
		"NOT_CLUSTER_HOME",
		"O Oracle home não está instalado como um home de cluster. Você precisa registrá-lo como um home de cluster no Inventário."
	}
	,
	{
		"GI_CHECK_SHORT",
		"Verificação da versão do Grid Infrastructure"
	}
	,
	{
		"ORACLE_HOME_OWNER_CHECK_SHORT",
		"Verificação do proprietário do Oracle Home"
	}
	,
	{
		"ORACLE_HOME_OWNER_CHECK_FAILED",
		"Não foi possível verificar se o usuário \"{0}\" é o proprietário do Oracle home \"{1}\"."
	}
	,
	{
		"NOT_ORACLE_HOME_OWNER",
		"O usuário \"{0}\" não é o proprietário do Oracle home \"{1}\"."
	}
	,
	{
		"ORACLE_HOME_OWNER_VERIFIED",
		"O usuário \"{0}\" é o proprietário do Oracle home \"{1}\"."
	}
	,
	{
		"SERVER_POOL_CHECK_SHORT",
		"Verificação do pool de servidores"
	}
	,
	{
		"PQ_NORMAL_SP_CHECK",
		"Os nomes do pool de servidores e do pool de servidores PQ não podem ser idênticos."
	}
	,
	{
		"SERVER_POOL_SPACE_IN_NAME",
		"O Nome do Pool do Servidor não pode conter espaços."
	}
	,
	{
		"SERVER_POOL_EMPTY",
		"O nome do Pool de Servidores não pode ficar vazio."
	}
	,
	{
		"SERVER_POOL_QUOTE_DOT",
		"O nome do Pool do Servidor não pode começar com um \".\" ou conter aspas únicas."
	}
	,
	{
		"SERVERPOOL_VALID_CHARS",
		"O nome do Pool do Servidor é inválido. O nome deve incluir somente caracteres alfabéticos, números ou os caracteres '_', '#', '.' ou '$'."
	}
	,
	{
		"SP_LENGTH",
		"O tamanho do nome do Pool do Servidor não pode exceder 250 caracteres. "
	}
	,
	{
		"SP_FREE_GENERIC",
		"O nome do Pool do Servidor não pode ser \"Genérico\" ou \"Livre\"."
	}
	,
	{
		"VALIDATION_OF_SP_FAILED",
		"Falha na validação do pool de servidores \"{0}\" - {1}."
	}
	,
	{
		"VALIDATION_OF_SP_SUCCEEDED",
		"Validação do pool de servidores bem-sucedida."
	}
	,
	{
		"SERVER_NOT_AVAILABLE_FOR_ALLOCATE",
		"Os servidores disponíveis não são suficientes para serem alocados para o pool de servidores."
	}
	,
	{
		"SERVER_NOT_AVAILABLE_FOR_CREATE",
		"Os servidores disponíveis não são suficientes para a criação de um pool de servidores."
	}
	,
	{
		"SINGLE_SERVER_NOT_AVAILABLE_FOR_CREATE",
		"Nem um único servidor está disponível para criar um pool de servidores."
	}
	,
	{
		"SERVER_NOT_AVAILABLE_FOR_CREATE_PQ",
		"Os servidores disponíveis não são suficientes para a criação de um pool de servidores de consulta paralela."
	}
	,
	{
		"SINGLE_SERVER_NOT_AVAILABLE_FOR_CREATE_PQ",
		"Nem um único servidor está disponível para criar um pool de servidores de consulta paralela."
	}
	,
	{
		"SERVER_POOL_ALREADY_EXIST",
		"Já existe um pool de servidores com o nome \"{0}\"."
	}
	,
	{
		"CREATION_OF_SP_WILL_AFFECT",
		"A criação do pool de servidores \"{0}\" terá efeito nos seguintes recursos - {1}."
	}
	,
	{
		"CRSADMIN_ROLE_REQ",
		"Atribuição Admin do CRS necessária para criar um pool de servidores."
	}
	,
	{
		"LOCAL_NODE_NOT_ASSIGNED",
		"Para criar um banco de dados gerenciado por política de Instância Única, o nó local deve ser membro do pool de servidores \"{0}\"."
	}
	,
	{
		"SP_DOES_NOT_EXIST",
		"O pool de servidores \"{0}\" não existe."
	}
	,
	{
		"CVU_CHECK_SHORT",
		"Verificações do Utilitário de Verificação de Cluster"
	}

	,
	{
		"CVU_TASK_SUCCEEDED",
		"Verificação do Cluster \"{0}\" bem-sucedida no nó \"{1}\"; valor esperado: {2}; valor real: {3}."
	}
	,
	{
		"CVU_TASK_SUCCEEDED_NORESULT",
		"Verificação do Cluster \"{0}\" bem-sucedida no nó \"{1}\"."
	}
	,
	{
		"CVU_TASK_FAILED_DETAIL",
		"Verificação do Cluster \"{0}\" falhou no nó \"{1}\"; valor esperado: {2}; valor real: {3}."
	}
	,
	{
		"CVU_TASK_FAILED_NORESULT",
		"Verificação do Cluster \"{0}\" falhou no nó \"{1}\"."
	}
	,
	{
		"CVU_TASK_FAILED",
		"Falha na Verificação do Cluster nos nós: {0}."
	}
	,
	{
		"CVU_TASK_SUCCEEDED_ALL",
		"Verificação do Cluster \"{0}\" bem-sucedida nos nós: {1}."
	}
	,
	{
		"MEMORY_PARAMS_VERIFIED",
		"Verificação de Parâmetros de Memória bem-sucedida"
	}
	,
	{
		"MEMORY_PARAMS_CHECK_FAILED",
		"Falha ao verificar Parâmetros de Memória por causa do seguinte motivo: {0}"
	}
	,
	{
		"MEMORY_PARAMS_CHECK_DESC",
		"Verificação de Parâmetros de Memória"
	}
	,
	{
		"INIT_PARAMS_VERIFIED",
		"Verificação de Parâmetros de Inicialização bem-sucedida"
	}
	,
	{
		"INIT_PARAMS_CHECK_FAILED",
		"Falha ao verificar Parâmetros de Inicialização por causa do seguinte motivo: {0}"
	}
	,
	{
		"INIT_PARAMS_CHECK_DESC",
		"Verificação de Parâmetros de Inicialização"
	}
	,
	{
		"ORATAB_CHECK_SHORT",
		"Verificação da Permissão do Oratab"
	}
	,
	{
		"ORATAB_CHECK_SUCCEED",
		"Verificação da permissão do oratab bem-sucedida."
	}
	,
	{
		"ORATAB_CHECK_ERR",
		"Falha ao verificar permissão do oratab: {0}"
	}
	,
	{
		"ORATAB_CHECK_RAC_ERR",
		"Falha ao verificar permissão do oratab: {0}"
	}
	,
	{
		"ORATAB_CHECK_RAC_SUCCEED",
		"Verificação da permissão do oratab bem-sucedida em todos os nós."
	}
	,
	{
		"ORATAB_CHECK_NO_PERMISSION_ORATAB",
		"O usuário não possui permissão para modificar o arquivo Oratab no nó {0}."
	}
	,
	{
		"WINSVC_CRED_CHECK_SHORT",
		"Verificação de Usuário do Oracle Home"
	}
	,
	{
		"WINSVC_CRED_CHECK_SUCCESS",
		"As credenciais de Usuário do Oracle Home são válidas."
	}
	,
	{
		"WINSVC_CRED_INVALID",
		"Senha ou Usuário do Oracle Home incorreto(a)."
	}
	,
	{
		"DB_IDENTIFICATION_CHECK_SHORT",
		"Verificação da identificação do banco de dados"
	}
	,
	{
		"RAC_RESOURCE_EXISTS",
		"Já existe um banco de dados com o nome \"{0}\" registrado como banco de dados do RAC. Especifique outro nome para o banco de dados."
	}
	,
	{
		"ORATAB_SID_EXISTS",
		"Já existe uma instância de banco de dados com o identificador de sistema Oracle (SID) \"{0}\" no arquivo oratab. Especifique outro SID."
	}
	,
	{
		"PROCESS_SID_EXISTS",
		"Já existe uma instância de banco de dados com o identificador de sistema Oracle (SID) \"{0}\" sendo executada nesta máquina. Especifique outro SID."
	}
	,
	{
		"SERVICE_SID_EXISTS",
		"Já existe um serviço de banco de dados com o identificador de sistema Oracle (SID) \"{0}\" nesta máquina. Especifique outro SID."
	}
	,
	{
		"UNIQUE_CHECK_PASSED",
		"Verificação do identificador exclusivo de banco de dados aprovada."
	}
	,
	{
		"SID_NOT_UNIQUE",
		"O nome de banco de dados especificado \"{0}\" está em conflito com um banco de dados de cluster já existente \"{1}\". Os 8 primeiros caracteres do nome do Banco de Dados devem ser exclusivos, pois são usados para gerar nomes de instâncias para bancos de dados gerenciados por políticas."
	}
	,
	{
		"SERVER_POOL_CHECK_SHORT",
		"Verificação do pool de servidores"
	}
	,
	{
		"VALIDATION_OF_SP_FAILED",
		"Falha na validação do pool de servidores \"{0}\" - {1}."
	}
	,
	{
		"VALIDATION_OF_SP_SUCCEEDED",
		"Validação do pool de servidores bem-sucedida."
	}
	,
	{
		"SERVER_NOT_AVAILABLE_FOR_ALLOCATE",
		"Os servidores disponíveis não são suficientes para serem alocados para o pool de servidores."
	}
	,
	{
		"SERVER_NOT_AVAILABLE_FOR_CREATE",
		"Os servidores disponíveis não são suficientes para a criação de um pool de servidores."
	}

	,
	{
		"SERVER_POOL_ALREADY_EXIST",
		"Já existe um pool de servidores com o nome \"{0}\"."
	}
	,
	{
		"CREATION_OF_SP_WILL_AFFECT",
		"A criação do pool de servidores \"{0}\" terá efeito nos seguintes recursos - {1}."
	}
	,
	{
		"CRSADMIN_ROLE_REQ",
		"Atribuição Admin do CRS necessária para criar um pool de servidores."
	}
	,
	{
		"CVU_CHECK_SHORT",
		"Verificações do Utilitário de Verificação de Cluster"
	}
	,
	{
		"CVU_TASK_SUCCEEDED",
		"Verificação do Cluster \"{0}\" bem-sucedida no nó \"{1}\"; valor esperado: {2}; valor real: {3}."
	}
	,
	{
		"CVU_TASK_SUCCEEDED_NORESULT",
		"Verificação do Cluster \"{0}\" bem-sucedida no nó \"{1}\"."
	}
	,
	{
		"CVU_TASK_FAILED",
		"Falha na Verificação do Cluster nos nós: {0}."
	}
	,
	{
		"CVU_TASK_SUCCEEDED_ALL",
		"Verificação do Cluster \"{0}\" bem-sucedida nos nós: {1}."
	}
	,
	{
		"MEMORY_PARAMS_VERIFIED",
		"Verificação de Parâmetros de Memória bem-sucedida"
	}
	,
	{
		"UNEXPECTED_ERROR",
		"Não foi possível executar a operação devido a um erro inesperado: {0}"
	}
	,
	{
		"IS_NOT_CDB",
		"O banco de dados selecionado não é um banco de dados do Contêiner"
	}
	,
	{
		"CDB_STATE",
		"O banco de dados do Contêiner não está aberto"
	}
	,
	{
		"CDB_VALIDITY_CHECK",
		"A Verificação de Validação do Banco de Dados do Contêiner falhou"
	}
	,
	{
		"IS_CDB_OPEN",
		"O banco de dados do Contêiner selecionado tem estado aberto"
	}
	,
	{
		"IS_CDB_NOT_OPEN",
		"O banco de dados do Contêiner selecionado não tem estado aberto"
	}
	,
	{
		"CDB_VALIDATION",
		"Validação do Banco de Dados de Contêiner"
	}
	,
	{
		"PDB_LIMIT_REACHED",
		"Limite máximo de PDBs atingido para o banco de dados {0} do contêiner. Um CDB pode conter apenas {1} PDBs, incluindo o seed."
	}
	,
	{
		"PDB_LIMIT_REACHED_SE",
		"Limite máximo de PDBs atingido para o banco de dados do contêiner. A criação de mais de um PDB requer uma licença do Enterprise Edition."
	}
	,
	{
		"PDB_IDENTIFICATION_CHECK_FAILED",
		"A verificação de Identificação do Banco de Dados Plugável falhou."
	}
	,
	{
		"PDB_NAME_EXIST",
		"O nome do banco de dados plugável com o nome \"{0}\" já existe."
	}
	,
	{
		"PDB_NAME_UNIQUE",
		"A verificação do nome do banco de dados plugável foi bem-sucedido."
	}
	,
	{
		"PDB_IDENTIFICATION_VALIDATION",
		"Verificação de Identificação do Banco de Dados Plugável"
	}
	,
	{
		"PDB_METADATA_FILE_CHECK",
		"Verificação de Integridade do Arquivo de Metadados"
	}
	,
	{
		"PDB_ADMIN_UNIQUE",
		"A verificação do usuário administrador do banco de dados plugável foi bem-sucedida."
	}
	,
	{
		"PDB_ADMIN_NOT_UNIQUE",
		"O usuário comum com o nome \"{0}\" já existe. Não pode ser criado um usuário administrador de PDB com o mesmo nome."
	}
	,
	{
		"PDB_TAR_XML_CHECK_FAILED",
		"Arquivo compactado do PDB inválido."
	}
	,
	{
		"PDB_TAR_XML_CHECK_SUCCESS",
		"Verificação de integridade do arquivo de metadados do PDB bem-sucedida."
	}
	,
	{
		"PDB_XML_CHECK_FAILED",
		"Arquivo de modelo do PDB inválido."
	}
	,
	{
		"PDB_XML_NOT_FOUND",
		"O arquivo de Modelo do PDB não existe."
	}
	,
	{
		"PDB_DFB_NOT_FOUND",
		"O Backup do Arquivo de Dados do PDB não existe."
	}
	,
	{
		"PDB_DFB_NOT_READABLE",
		"O Backup do Arquivo de Dados do PDB não é legível."
	}
	,
	{
		"PDB_XML_CHECK_SUCCESS",
		"Verificação de integridade do arquivo de metadados do PDB bem-sucedida."
	}
	,
	{
		"PDB_ADMIN_INVALID_CHAR",
		"{0}: o usuário administrador do Banco de Dados Plugável não pode começar com ''C##''."
	}
	,
	{
		"PDB_STATUS_CHECK_FAILED",
		"A Verificação do Status do Banco de Dados Plugável Falhou."
	}
	,
	{
		"PDB_STATUS_READ_ONLY",
		"O Banco de Dados Plugável está no modo SOMENTE LEITURA"
	}
	,
	{
		"PDB_STATUS_NOT_OPEN",
		"O Banco de Dados Plugável não está ativo e em execução."
	}
	,
	{
		"PDB_STATUS_INVALID",
		"O Banco de Dados Plugável não está no modo SOMENTE LEITURA"
	}
	,
	{
		"PDB_STATUS_SOME_NOT_OPEN",
		"Um ou mais Bancos de Dados Plugáveis não estão abertos"
	}
	,
	{
		"PDB_STATUS_VALIDATION",
		"Verificação do Status do Banco de Dados Plugável"
	}
	,
	{
		"PDB_NAME_LENGTH",
		"O nome do PDB deve ter entre 1 e 30 caracteres."
	}
	,
	{
		"PDB_NAME_VALID_CHARS",
		"O Nome do PDB deve ter, pelo menos, 1 e, no máximo, 30 caracteres, deve começar com um caractere alfabético e conter apenas caracteres alfabéticos, números e os caracteres '_', '#' ou '$'."
	}
	,
	{
		"PDB_NAME_VALID_CHARS_NEW",
		"O Nome do PDB deve ter, pelo menos, 1 e, no máximo, 30 caracteres. Deve começar com um caractere alfabético e conter apenas caracteres alfabéticos, números ou o caractere '_'."
	}
	,
	{
		"PDB_NAME_START_ALPHA",
		"Nome de PDB inválido. O nome do PDB deve começar com um caractere alfabético."
	}
	,
	{
		"PDBPREFIX_NAME_VALID_CHARS",
		"O prefixo do Nome do PDB deve ter, pelo menos, 1 e, no máximo, 27 caracteres. Deve começar com um caractere alfabético e conter apenas caracteres alfabéticos, números ou os caracteres '_', '#' ou '$'."
	}
	,
	{
		"PDBPREFIX_NAME_VALID_CHARS_NEW",
		"O prefixo do Nome do PDB deve ter, pelo menos, 1 e, no máximo, 27 caracteres, deve começar com um caractere alfabético e conter apenas caracteres alfabéticos, números ou o caractere '_'."
	}
	,
	{
		"PDB_GDB_NAME_MATCH",
		"O nome do banco de dados plugável não pode ser igual ao nome do banco de dados contêiner."
	}
	,
	{
		"PDBPREFIX_GDB_NAME_MATCH",
		"O prefixo do nome do banco de dados plugável não pode ser igual ao nome do banco de dados do contêiner."
	}
	,
	{
		"PDB_SERVICE_NAME_MATCH",
		"O nome do banco de dados plugável não pode ser igual ao nome de serviço do banco de dados de Oracle RAC One Node."
	}
	,
	{
		"PDBPREFIX_SERVICE_NAME_MATCH",
		"O prefixo do nome do banco de dados plugável não pode ser igual ao nome de serviço do banco de dados de Oracle RAC One Node."
	}
	,
	{
		"PDB_GUID_EXISTS",
		"Já existe outro PDB com GUID \"{0}\" no CDB. Você precisa criar o PDB como clone para gerar um novo GUID."
	}
	,
	{
		"TOTAL_DB_FILES_EXCEEDED",
		"O Banco de Dados Plugável \"{0}\" exige que o arquivo de dados \"{1}\" seja criado. O número máximo de DB_FILES foi excedido para o banco de dados de Contêiner."
	}
	,
	{
		"PDB_NOT_COMPATIBLE",
		"O banco de dados plugável não é compatível com o CDB de destino."
	}
	,
	{
		"PDB_COMPATIBLE_RESULTS",
		"A seguir encontram-se os PDBs compatíveis com os resultados da verificação: \n{0}"
	}
	,
	{
		"PATCH_NOT_COMPATIBLE",
		"O Oracle Home não possui todos os patches necessários para o PDB que está sendo plugado."
	}
	,
	{
		"USER_NAME_VALIDATION_MSG",
		"Especifique um nome de usuário válido. Ele só pode conter caracteres alfanuméricos, sublinhado (_), cifrão ($) e cerquilha (#)."
	}
	,
	{
		"PATCH_COMPARISION_RESULTS",
		"A seguir encontram-se os resultados de comparação do patch: \n{0}"
	}
	,
	{
		"PDB_SOURCE_LOCATION_CHECK_FAILED",
		"O arquivo \"{0}\" não existe."
	}
	,
	{
		"PDB_SOURCE_LOCATION_READABLE_CHECK_FAILED",
		"O arquivo \"{0}\" está ilegível."
	}
	,
	{
		"FILE_ALREADY_EXISTS",
		"O arquivo especificado \"{0}\" já existe."
	}
	,
	{
		"FILE_CHECK_SUCCESS",
		"Validações de Arquivo Bem-sucedidas."
	}
	,
	{
		"SOURCE_LOCATION_WRITEABLE_CHECK_FAILED",
		"O Arquivo/Diretório \"{0}\" especificado não é gravável."
	}
	,
	{
		"RESERVE_WORD_USED",
		"O valor \"{0}\" fornecido é uma palavra reservada de SQL e não será permitida."
	}

	};

}
