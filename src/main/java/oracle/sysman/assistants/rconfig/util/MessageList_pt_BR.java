/*
 * Supplies Brazilian Portuguese texts for the rconfig utility's messages as a fixed table of key
 * and text pairs. The standard ResourceBundle machinery calls getContents, turns the returned
 * pairs into its lookup map, and then answers getString or getObject by key. Callers fetch a text
 * by its exact key, and for texts holding numbered placeholders they fill those in themselves. The
 * texts cover storage, ASM, clusterware, listener and node checks, conversion progress steps,
 * server pool rules and Windows credential errors.
 */
package oracle.sysman.assistants.rconfig.util;

import java.util.ListResourceBundle;

/**
 * Following the ResourceBundle naming convention, the _pt_BR suffix lets getBundle choose this
 * class when the requested locale is Brazilian Portuguese and the base name is
 * oracle.sysman.assistants.rconfig.util.MessageList. Keys missing here are then looked for in the
 * parent bundles along the usual fallback chain. Extending ListResourceBundle means this class
 * only has to provide the pair array, while lookup, key enumeration and caching come from the
 * superclass.
 */
public class MessageList_pt_BR
extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it first needs its lookup table, and later lookups go
   * through that table rather than calling this again. Because it returns the shared static array,
   * any caller that gets hold of the result sees the same rows the bundle was built from.
   */
  public Object[][] getContents()
  {
    // Returns the field itself rather than a copy, so nothing is allocated per call; the
    // superclass only reads the pairs and copies them into its own map.
    return contents;
  }
  
  /**
   * Each row is a two-element pair whose first element is the lookup key and second the displayed
   * text; both are Strings, so getString works for every key. Keys must match exactly, including
   * the ones written with spaces such as "SPECIFY_INSTANCE TO BE DELETED" and "SAME INSTANCES".
   * When a key occurs more than once, the bundle puts pairs into its map in array order, so the
   * last one wins. For example, ASM_INSTANCE_NOT_EXIST resolves to the later text naming node {0},
   * not the short one near the top. Texts with {0}, {1} or {2} expect those positions to be filled
   * by the caller, and doubled quotes inside a text are only Java escapes. Several texts end with
   * a colon and space, so anything appended to them, such as a node list, follows directly.
   */
  static final Object[][] contents = {
    {"ASM_DISKGROUP_NOT_MOUNTED_FOR_DBAREA", 
    "O grupo de discos ASM especificado para os arquivos de dados não está montado."}
    , {"DISKGROUP_NOT_MOUNTED", "O grupo de discos especificado não está montado."}
    , {"RECOVERY_AREA_NOT_SHARED", "A Área de Recuperação Rápida não está na área de armazenamento compartilhado."}
    , {"OPTIONS_NOT_DETERMINED", "O RConfig não pôde determinar se o oracle home de destino possui a opção Real Application Clusters (RAC) ATIVADA ou não."}
    , {"DATAFILES_LOCATION_NOT_SHARED", "A localização dos arquivos de dados não está em uma área de armazenamento compartilhado."}
    , {"DATAFILES_LOCATION_NOT_WRITABLE", "Não é possível gravar na localização especificada para os arquivos de dados."}
    , {"RECOVERY_AREA_NOT_WRITABLE", "Não é possível gravar na Área de Recuperação Rápida especificada."}
    , {"INSUFFICIENT_DATAFILES_AREA", "A localização dos arquivos de dados especificada para a área de armazenamento compartilhado tem espaço insuficiente. Especifique outra localização para a área de armazenamento."}
    , {"INSUFFICIENT_RECOVERY_AREA", "A localização da Área de Recuperação Rápida tem espaço insuficiente. Especifique outra localização para a área de armazenamento."}
    , {"LOCAL_STORAGE_SHARED", "A área de armazenamento atual utilizada para o banco de dados de uma única instância é compartilhada entre os nós selecionados."}
    , {"LOCAL_STORAGE_RECOVERY_NOT_SHARED", "A área de armazenamento atual utilizada para a área de recuperação rápida não é compartilhada entre todos os nós. Especifique uma localização compartilhada que seja acessível a partir de todos os nós do cluster."}
    , {"LOCAL_STORAGE_DATAFILES_NOT_SHARED", "A área de armazenamento atual utilizada para arquivos de dados não é compartilhada entre todos os nós. Especifique uma localização compartilhada que seja acessível a partir de todos os nós do cluster."}
    , {"ASM_INSTANCE_NOT_EXIST", "A Instância ASM não existe."}
    , {"ASM_INSTANCE_NOT_ENABLED", "A Instância ASM não está ativada."}
    , {"ASM_INSTANCE_NOT_RUNNING", "A Instância ASM não em execução."}
    , {"ASM_INSTANCE_NOT_RUNNING_NODE", "A Instância ASM não está em execução ou não está configurada no nó: "}
    , {"ASM_INSTANCES_NOT_CONFIGURED", "As Instâncias ASM não estão em execução nem configuradas neste cluster. "}
    , {"UNDO_MGMT_FAILURE", "Defina o Parâmetro Undo_Management como AUTO."}
    , {"CRS_DB_VERSION_CHECK_FAILED", "A Versão do Banco de Dados e do CRS é inválida. A Versão Necessária é 10.2.0.0."}
    , {"CLUSTER_NOT_CONFIGURED_ON_NODE", "O Grid Infrastructure não está configurado ou não está em execução nos nós: "}
    , {"CLUSTER_NOT_CONFIGURED_ON_NODES_BC", "Os nós \"{0}\" de folhas não podem ser especificados para a conversão RAC Gerenciada pelo Administrador. Remova os nós de folhas e tente novamente."}
    , {"CSS_NOT_CONFIGURED_FOR_RAC", "O CSS não está configurado no nó: "}
    , {"CANNOT_ACCESS_NODE", "Não é possível acessar o nó. "}
    , {"CRS_VERSION_NOT_VALID", "A Versão do CRS é inválida. A Versão Necessária é 10.2.0.0."}
    , {"CLUSTER_CREATED", "O cluster já foi criado."}
    , {"INSTANCE_ALREADY_EXISTS", " a instância de {0} já existe. Utilize outro Prefixo."}
    , {"ALL_LISTENERS_UP", "TODOS os Nós têm Listeners CRS Configurados e em Execução."}
    , {"LISTENER_NOT_RUNNING_ON_NODES", "O Listener CRS não está configurado ou não está em execução nos nós: "}
    , {"LISTENER_DOWN", "O recurso de Listener CRS não está sendo executado no nó: "}
    , {"LISTENER_NOT_CONFIGURED", "O recurso de Listener CRS não está configurado em todos os nós do cluster."}
    , {"PORT_NOT_AVAILABLE", "A porta {0} não está disponível em todos os nós do cluster."}
    , {"NODES_NOT_ALIVE", "Alguns Nós da lista de nós não estão disponíveis."}
    , {"LOCALNODE_FIRST", "Especifique o Nó Local {0} como o primeiro nó da Lista de Nós."}
    , {"EMPTY_NODELIST", "A Lista de Nós está vazia."}
    , {"LOCALNODE_NOT_PRESENT", "Um nó que tem apenas uma instância de banco de dados em execução precisa ser especificado na Lista de Nós. Especifique o nó {0} como parte da Lista de Nós."}
    , {"ONLY_ONE_NODE_SUPPORTED", "Apenas um nó é suportado para adição ou exclusão da instância de banco de dados."}
    , {"CANNOT_DELETE_LAST_INSTANCE", "A última instância do Banco de dados RAC não pode ser excluída. Exclua o próprio banco de dados."}
    , {"INSTANCE_DOES_NOT_EXIST", "A instância de banco de dados {0} a ser excluída não existe."}
    , {"SPECIFY_INSTANCE TO BE DELETED", "Especifique o nome da instância de banco de dados a ser excluída do nó {0}."}
    , {"SAME INSTANCES", "A instância de banco de dados não pode excluir ela mesma. Especifique outro valor para a Instância de Banco de Dados Existente utilizada para executar a operação de exclusão e determine a instância a ser excluída."}
    , {"INSTANCE_ADDED", "A instância {0} foi adicionada ao Banco de Dados do Cluster."}
    , {"INSTANCE_DELETED", "A instância {0} foi excluída do Banco de Dados do Cluster."}
    , {"ASM_DISKGROUP_NOT_MOUNTED_FOR_RECOVERYAREA", "O grupo de discos ASM não está montado para a área de recuperação rápida"}
    , {"DISKGROUP_NAME_NOT_VALID", "O nome do grupo de discos não é Válido. Especifique uma string começando com \'+\' como nome de grupo de discos válido."}
    , {"INVALID_PREFIX", "O prefixo da instância é inválido. Especifique um prefixo de 8 caracteres no máximo. Ele pode ser diferente do SID para um banco de dados com uma única instância existente."}
    , {"INVALID_ROLE", "A atribuição de usuário do banco de dados utilizada para executar esta operação é inválida. Apenas os usuários com Atribuição de SYSDBA podem executar esta operação."}
    , {"EM_CONFIG_FAILURE", "A configuração do EM falhou com a seguinte exceção:"}
    , {"EMCA_SCRIPT_SUGGESTION", "Você pode tentar configurar o banco de dados de cluster convertido no Enterprise Manager executando o script {0}."}
    , {"ASM_INSTANCE_NOT_EXIST", "Não foi possível encontrar a instância ASM Clusterizada no nó {0}. Certifique-se de ter Instâncias ASM clusterizadas em execução em todos os hosts."}
    , {"CONVERT_MSG", "Convertendo o Banco de Dados \"{0}\" em um Banco de Dados de Cluster. Oracle Home do Alvo: {1}. Função do Banco de Dados: {2}."}
    , {"ADD_DATA_CONTROL_FILES", "Definindo Arquivos de Dados e Arquivos de Controle"}
    , {"ADD_INSTANCES", "Adicionando Instâncias de Banco de Dados"}
    , {"ADD_REDO_LOGS", "Adicionando Redo Logs"}
    , {"ENABLE_THREADS", "Ativando threads para todas as Instâncias do Banco de Dados"}
    , {"SET_TEMP_TABLESPACE", "Definindo tablespace TEMP"}
    , {"ADD_UNDO_TBS", "Adicionando tablespaces de UNDO"}
    , {"ADD_TRACE_FILES", "Adicionando Arquivos de rastreamento"}
    , {"SET_FLASH_RECOVERY", "Definindo a Área de Recuperação Rápida"}
    , {"UPDATE_ORATAB", "Atualizando Oratab"}
    , {"UPDATE_REGISTRY", "Atualizando Registro"}
    , {"CREATE_PWD_FILES", "Criando Arquivo(s) de senha"}
    , {"CONFIGURE_LISTENERS", "Configurando Listeners"}
    , {"CONFIGURE_CRS_RESOURCE", "Configurando recursos relacionados a CRS"}
    , {"ADD_NET_SERVICES", "Adicionando entradas ao NetService"}
    , {"START_CLUSTER_DB", "Iniciando Banco de Dados do Cluster"}
    , {"START_LISTENERS", "Iniciando Listeners"}
    , {"CONFIGURE_EM", "Configurando o banco de dados convertido a ser gerenciado pelo Grid Control"}
    , {"CLUSTER_NOT_CONFIGURED", "O clusterware não está configurado"}
    , {"CLUSTER_NOT_RUNNING", "O clusterware não está sendo executado"}
    , {"DB_SOFTWARE_NOT_PRESENT", "O Software de Banco de Dados não está presente"}
    , {"CONFIGURED_FOR_INSTANCES", "Configurado para as instâncias do banco de dados: "}
    , {"CRS_VERSION_CHECK_FAILED", "A Versão do CRS é inválida. A Versão Necessária é 10.2.0.0 e mais recente."}
    , {"CRS_11_VERSION_CHECK_FAILED", "A Versão do CRS é inválida. A Versão Necessária é 11.0 e mais recente."}
    , {"ASM_DISCOVERYSTRING_NOT_SHARED", "A string de disco do ASM [{0}] não está(ão) compartilhada(s) nos nós [{1}]."}
    , {"SPFILE_NOT_SHARED", "SPFile não está em uma localização compartilhada."}
    , {"SI_ASM_ALREADY_PRESENT", "O ASM de uma única instância já está presente no(s) nó(s) [{0}]. Certifique-se de remover essas instâncias antes de continuar."}
    , {"CLUSTERED_ASM_ALREADY_PRESENT", "O ASM em cluster já está configurado no nó local."}
    , {"CONFIGURED_FOR_INSTANCES", "Configurado para as instâncias do banco de dados: "}
    , {"DG_BROKER_FILES_NOT_SHARED", "O Data Guard Broker está ativado neste banco de dados stand-by físico. Entretanto, os arquivos de metadados do broker \"{0}\" não estão no armazenamento do ASM. Para fazer a conversão do banco de dados stand-by físico em um banco de dados do cluster, os arquivos de metadados do Data Guard Broker especificados pelos parâmetros do banco de dados dg_broker_config_file1 e dg_broker_config_file2 devem ser pré-configurados no armazenamento compartilhado acessível de todos os nós no cluster."}
    , {"UPDATING_DISKGROUPS", "Atualizando Grupos de Discos"}
    , {"ADD_ASM_INSTANCES", "Criando Instâncias ASM"}
    , {"PROCESSING_PRECHECKS", "Processando pré-verificações"}
    , {"CREATING_STARTUP_FILE", "Criando arquivos de parâmetro de inicialização"}
    , {"START_CLUSTER_ASM", "Iniciando instâncias ASM"}
    , {"MOUNT_DISKGROUPS", "Montando Grupos de Discos"}
    , {"DEPENDENT_DATABASE_RUNNING", "O banco de dados [{0}] está usando a instância simples do ASM. Lembre-se de fazer shutdown do banco de dados antes de continuar."}
    , {"DEPENDENT_DATABASES_RUNNING", "Os bancos de dados [{0}] estão usando a instância simples do ASM. Lembre-se de fazer shutdown dos bancos de dados antes de continuar."}
    , {"CONFIGURE_EM_ASM", "Configurando o ASM convertido a ser gerenciado pelo Grid Control"}
    , {"DISKGROUP_MOUNT_STATUS_PASS", "O Grupo de Discos {0} é montado na(s) instância(s) {1}"}
    , {"DISKGROUP_MOUNT_STATUS_FAIL", "Problemas ao montar este grupo de discos na(s) instância(s) {0}"}
    , {"DISKGROUP_MOUNT_STATUS_ALL_FAIL", "Problemas ao montar grupo de discos {0} na(s) instância(s) {1}"}
    , {"DISKGROUP_NOMOUNT_STATUS", "Não há grupos de discos montados"}
    , {"NO_ASM_ADMIN", "Para criar a instância ASM, você deve ter a autenticação do Sistema Operacional ativada para estabelecer conexão como usuário com privilégio do sistema SYSASM. Consulte o guia de instalação para obter detalhes sobre como ativar a Autenticação do Sistema Operacional."}
    , {"MORE_NODE_SELECTED_FOR_STANDBY", " O número de instâncias de banco de dados stand-by não pode ser maior do que o número de instâncias do banco de dados principal."}
    , {"FSFO_ENABLED_ERROR", "Este banco de dados é membro de uma configuração do Data Guard que tem failover de inicialização rápida ativado. O failover de inicialização rápida deve ser desativado antes de converter o banco de dados em RAC."}
    , {"MAX_PROTECTION_ENABLED_ERROR", "Este banco de dados é membro de uma configuração do Data Guard que tem o modo de proteção máxima ativado. O modo de proteção máxima deve ser desativado antes da conversão do banco de dados em RAC."}
    , {"DB_HOME_NOT_RAC_ENABLED", "O Oracle home não é um home de banco de dados de cluster. Certifique-se de que o oracle binary esteja vinculado à opção RAC."}
    , {"SOURCE_DB_VERSION_NOT_EQUALS_TARGET_DB_VERSION", "A versão do banco de dados de origem {0} e a versão do banco de dados de destino {1} são diferentes. A conversão é possível somente quando as versões são iguais."}
    , {"ORATAB_PERMISSION", "Arquivo {0} não atualizável no nó {1}."}
    , {"SCAN_LISTENER_NOT_RUNNING", "O SCAN Listener não está em execução."}
    , {"SCAN_LISTENER_NOT_EXIST", "O SCAN Listener não existe."}
    , {"DEFAULT_LISTENER_NOT_RUNNING", "O Listener padrão não está em execução."}
    , {"DEFAULT_LISTENER_NOT_EXIST", "O Listener padrão não existe."}
    , {"DEFAULT_LISTENER_NOT_CONFIGURED_IN_CRS_HOME", "O Listener padrão não está configurado no Home de Grid Infrastructure."}
    , {"NO_DATA_MOVEMENT_FOR_STANDBY", "Usar uma nova Área do Banco de Dados e uma Área de Recuperação não é suportado para conversão do banco de dados stand-by físico. Os arquivos do banco de dados existentes e a área de recuperação já devem estar no armazenamento compartilhado."}
    , {"MORE_NODE_SELECTED_FOR_STANDBY", "O número de instâncias de banco de dados stand-by não pode ser maior do que o número de instâncias do banco de dados principal."}
    , {"MAP_UNDO_TBS", "Designando tablespaces UNDO para instâncias"}
    , {"NOT_ENOUGH_UNDO_FOR_STANDBY", "Este banco de dados stand-by físico possui apenas {0} tablespace(s) undo. A conversão de banco de dados stand-by físico em um {1} banco de dados de cluster do nó exige {1} tablespaces undo pré-existentes. Uma vez que este é um banco de dados stand-by físico, é necessário criar tablespaces undo adicionais no banco de dados principal \"{2}\". A criação de tablespaces irá ocorrer subsequentemente no banco de dados stand-by físico, já que o redo do banco de dados principal é aplicado. Neste momento, você pode tentar fazer a conversão deste banco de dados em um Banco de Dados de Cluster. "}
    , {"ASM_CONVERSION_NOT_SUPPORTED", "O ASM da release do Banco de Dados 11.2 inicial é sempre configurado como serviço em todo o cluster em um ambiente de cluster. A conversão de ASM não é mais uma operação suportadas em RCONFIG."}
    , {"EMPTY_SERVERPOOLLIST", "A Lista do Pool de Servidores está vazia."}
    , {"SERVERPOOL_NOT_EXISTS",  "O Pool do Servidor {0} não existe."}
    , {"LEGACY_SERVERPOOL_NOT_ALLOWED", "O Pool do Servidor {0} é do tipo Legado. Os bancos de dados Gerenciados por  Políticas não podem usar o pool do Servidor do Tipo Legado."}
    , {"CRSADMIN_ROLE_REQ", "É necessário ter privilégios de CRSAdmin para criar um pool do servidor."}
    , {"NO_NODE_AVAILABLE", "Não há nó disponível para adicionar uma instância porque o banco de dados \"{0}\" já tem instâncias em todos os nós do cluster."}
    , {"INSTANCE_ALREADY_RUNNING_ON_NODE",  "Já existe uma instância do banco de dados em execução no nó \"{0}\". Não é possível adicionar mais de uma instância a um nó."}
    , {"ADD_DELETE_NOT_AVAILABLE_IN_POLICY_MANAGED_DB",  "O Banco de Dados \"{0}\" é Gerenciado pela Política. Operações para Adicionar/Excluir instâncias não são permitidas em bancos de dados Gerenciados pela Política."}
    , {"NEITHER_SIHA_NOR_CRS_HOME", "O Oracle home \"{0}\"  não pode ser usado para criar o ASM"}
    , {"DB_CENTRIC_SERVER_NOT_AVAILABLE", "Os servidores {0} selecionados fazem parte de outros pools do Servidor, que podem ser hospedados de outros bancos de dados. Selecionar esses servidores pode resultar nesta criação do banco de dados afastando os servidores de outros pools do servidor."}
    , {"SERVICE_CENTRIC_SERVER_NOT_AVAILABLE_FOR_ALLOCATE", "Os pools do servidor selecionados não têm nenhum servidor atribuído. As instâncias do banco de dados podem não estar ativas após a criação."}
    , {"CHANGE_TRACKING_LOCATION_NOT_SHARED",  "Este banco de dados tem o rastreamento de alteração de bloco de RMAN ativado com a localização do arquivo de rastreamento de alteração de bloco no armazenamento local. É necessário desativar o rastreamento de alteração de bloco RMAN ou mover o arquivo de rastreamento de alteração de bloco para uma localização compartilhada antes de converter o banco de dados em RAC."}
    , {"WINDOWS_WALLET_FAILURE", "Não é possível salvar a senha de Usuário do Oracle Home na Secure Wallet."}
    , {"WINDOWS_PASSWORD_RETRIEVE_FAILURE", "Não é possível recuperar a senha de Usuário do Oracle Home."}
    , {"WINDOWS_PASSWORD_INCORRECT", "A senha de Usuário do Oracle Home está incorreta."}
    , {"WINDOWS_SERVICECREDS_NOT_SUPPLIED", "As credenciais de Usuário do Oracle Home não foram fornecidas."}
  }; 
}
