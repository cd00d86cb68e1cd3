/*
 * Supplies the Spanish text for the messages of a tool that converts single-instance databases and
 * ASM into cluster form, keyed by fixed identifiers such as ASM_INSTANCE_NOT_RUNNING or
 * CONVERT_MSG. Its only state is one static table of key and text pairs. ListResourceBundle calls
 * getContents, builds its lookup map from the pairs the first time a key is requested, and then
 * answers getString and getObject from that map. ResourceBundle.getBundle picks this class for a
 * Spanish locale through the _es suffix, and keys absent here are resolved through the parent
 * bundle chain, ending in MissingResourceException when no bundle has them.
 */
package oracle.sysman.assistants.rconfig.util;

import java.util.ListResourceBundle;

/**
 * The class must stay public and keep a public no-argument constructor, here the implicit one,
 * because ResourceBundle.getBundle instantiates it by reflection from the base name plus the
 * locale suffix. Without that constructor the Spanish bundle is not loaded, and lookup moves on to
 * the next candidate bundle.
 */
public class MessageList_es extends ListResourceBundle
{
  static final Object[][] contents = 
  {
      {
       "ASM_DISKGROUP_NOT_MOUNTED_FOR_DBAREA",
       "El grupo de discos de ASM especificado para los archivos de datos no est\u00E1 montado."
       },
      {
       "DISKGROUP_NOT_MOUNTED",
       "El grupo de discos especificado no est\u00E1 montado."
       },
      {
       "RECOVERY_AREA_NOT_SHARED",
       "El \u00E1rea de recuperaci\u00F3n r\u00E1pida no est\u00E1 en un almacenamiento compartido."
       },
      {
       "OPTIONS_NOT_DETERMINED",
       "RConfig no ha podido determinar si el directorio ra\u00EDz de Oracle de destino tiene o no activada la opci\u00F3n Real Application Clusters (RAC)."
       },
      {
       "DATAFILES_LOCATION_NOT_SHARED",
       "La ubicaci\u00F3n de los archivos de datos no est\u00E1 en un almacenamiento compartido."
       },
      {
       "DATAFILES_LOCATION_NOT_WRITABLE",
       "No se puede escribir en la ubicaci\u00F3n de archivo de datos especificada."
       },
      {
       "RECOVERY_AREA_NOT_WRITABLE",
       "No se escribir en el \u00E1rea de recuperaci\u00F3n r\u00E1pida especificada."
       },
      {
       "INSUFFICIENT_DATAFILES_AREA",
       "La ubicaci\u00F3n de los archivos de datos especificada para el almacenamiento compartido no tiene suficiente espacio. Especifique otra ubicaci\u00F3n de almacenamiento."
       },
      {
       "INSUFFICIENT_RECOVERY_AREA",
       "La ubicaci\u00F3n del \u00E1rea de recuperaci\u00F3n r\u00E1pida no tiene suficiente espacio. Especifique otra ubicaci\u00F3n de almacenamiento."
       },
      {
       "LOCAL_STORAGE_SHARED",
       "El almacenamiento actual utilizado para la base de datos de instancia \u00FAnica est\u00E1 compartido entre los nodos seleccionados."
       },
      {
       "LOCAL_STORAGE_RECOVERY_NOT_SHARED",
       "El almacenamiento actual utilizado para el \u00E1rea de recuperaci\u00F3n r\u00E1pida no est\u00E1 compartido entre todos los nodos. Especifique una ubicaci\u00F3n compartida accesible desde todos los nodos del cluster."
       },
      {
       "LOCAL_STORAGE_DATAFILES_NOT_SHARED",
       "El almacenamiento actual utilizado para los archivos de datos no est\u00E1 compartido entre todos los nodos. Especifique una ubicaci\u00F3n compartida accesible desde todos los nodos del cluster."
       },
      {
       "ASM_INSTANCE_NOT_EXIST",
       "No existe la instancia de ASM."
       },
      {
       "ASM_INSTANCE_NOT_ENABLED",
       "La instancia de ASM no est\u00E1 activada."
       },
      {
       "ASM_INSTANCE_NOT_RUNNING",
       "La instancia de ASM no se est\u00E1 ejecutando."
       },
      {
       "ASM_INSTANCE_NOT_RUNNING_NODE",
       "La instancia de ASM no se est\u00E1 ejecutando o no est\u00E1 configurada en el nodo: "
       },
      {
       "ASM_INSTANCES_NOT_CONFIGURED",
       "Las instancias de ASM no se est\u00E1n ejecutando o no est\u00E1n configuradas en este cluster. "
       },
      {
       "UNDO_MGMT_FAILURE",
       "Defina el par\u00E1metro Undo_Management en AUTO."
       },
      {
       "CRS_DB_VERSION_CHECK_FAILED",
       "La versi\u00F3n de CRS y de la base de datos no es v\u00E1lida. Se necesitaba la versi\u00F3n 10.2.0.0."
       },
      {
       "CLUSTER_NOT_CONFIGURED_ON_NODE",
       "La infraestructura de Grid no est\u00E1 configurada o no se est\u00E1 ejecutando en los nodos: "
       },

      {
       "CLUSTER_NOT_CONFIGURED_ON_NODES_BC",
       "No se pueden especificar los nodos de hoja \"{0}\" para la conversi\u00F3n de RAC gestionada por el administrador. Elimine los nodos de hoja y vuelva a intentarlo."
       },
      {
       "CSS_NOT_CONFIGURED_FOR_RAC",
       "CSS no est\u00E1 configurado en el nodo: "
       },
      {
       "CANNOT_ACCESS_NODE",
       "No se puede acceder al nodo: "
       },
      {
       "CRS_VERSION_NOT_VALID",
       "La versi\u00F3n de CRS no es v\u00E1lida. Se necesitaba la versi\u00F3n 10.2.0.0."
       },
      {
       "CLUSTER_CREATED",
       "El cluster ya est\u00E1 creado."
       },
      {
       "INSTANCE_ALREADY_EXISTS",
       " La instancia {0} ya existe. Utilice un prefijo diferente."
       },
      {
       "ALL_LISTENERS_UP",
       "Todos los nodos tienen los listeners de CRS configurados y en ejecuci\u00F3n."
       },
      {
       "LISTENER_NOT_RUNNING_ON_NODES",
       "El listener de CRS no est\u00E1 configurado o no est\u00E1 en ejecuci\u00F3n en los nodos: "
       },
      {
       "LISTENER_DOWN",
       "El recurso de listener de CRS no se est\u00E1 ejecutando en el nodo: "
       },
      {
       "LISTENER_NOT_CONFIGURED",
       "El recurso de listener de CRS no est\u00E1 configurado en todos los nodos del cluster."
       },
      {
       "PORT_NOT_AVAILABLE",
       "El puerto {0} no est\u00E1 disponible en todos los nodos del cluster."
       },
      {
       "NODES_NOT_ALIVE",
       "Algunos nodos de la lista de nodos no est\u00E1n disponibles."
       },
      {
       "LOCALNODE_FIRST",
       "Especifique el nodo local {0} como primer nodo de la lista de nodos."
       },
      {
       "EMPTY_NODELIST",
       "La lista de nodos est\u00E1 vac\u00EDa."
       },
      {
       "LOCALNODE_NOT_PRESENT",
       "El nodo que tenga una base de datos de instancia \u00FAnica en ejecuci\u00F3n se debe especificar en la lista de nodos. Especifique el nodo {0} como parte de la lista de nodos."
       },
      {
       "ONLY_ONE_NODE_SUPPORTED",
       "S\u00F3lo un nodo est\u00E1 soportado para agregar o suprimir la instancia de base de datos."
       },
      {
       "CANNOT_DELETE_LAST_INSTANCE",
       "No se puede suprimir la \u00FAltima instancia de base de datos para RAC. Suprima la base de datos."
       },
      {
       "INSTANCE_DOES_NOT_EXIST",
       "La instancia de base de datos {0} que desea suprimir no existe."
       },
      {
       "SPECIFY_INSTANCE TO BE DELETED",
       "Especifique el nombre de la instancia de base de datos que desea suprimir en el nodo {0}."
       },
      {
       "SAME INSTANCES",
       "La instancia de base de datos no se puede suprimir. Especifique otro valor para la instancia de base de datos existente utilizada para la operaci\u00F3n de supresi\u00F3n y la instancia que desea suprimir."
       },
      {
       "INSTANCE_ADDED",
       "La instancia de base de datos {0} se ha agregado a la base de datos de cluster."
       },
      {
       "INSTANCE_DELETED",
       "La instancia de base de datos {0} se ha suprimido de la base de datos de cluster."
       },
      {
       "ASM_DISKGROUP_NOT_MOUNTED_FOR_RECOVERYAREA",
       "El grupo de discos de ASM no est\u00E1 montado para el \u00E1rea de recuperaci\u00F3n r\u00E1pida."
       },
      {
       "DISKGROUP_NAME_NOT_VALID",
       "El nombre del grupo de discos no es v\u00E1lido. Especifique una cadena que empiece por '+' como nombre de grupo de discos v\u00E1lido."
       },
      {
       "INVALID_PREFIX",
       "El prefijo de la instancia no es v\u00E1lido. Proporcione un prefijo con un m\u00E1ximo de 8 caracteres. Puede ser diferente del SID de la base de datos de instancia \u00FAnica existente."
       },
      {
       "INVALID_ROLE",
       "El rol de usuario de base de datos utilizado para esta operaci\u00F3n no es v\u00E1lido. S\u00F3lo los usuarios con el rol SYSDBA pueden realizar esta operaci\u00F3n."
       },
      {
       "EM_CONFIG_FAILURE",
       "Fallo de configuraci\u00F3n de EM con la siguiente excepci\u00F3n:"
       },
      {
       "EMCA_SCRIPT_SUGGESTION",
       "Puede intentar la configuraci\u00F3n de la base de datos de cluster convertida en Enterprise Manager ejecutando el script {0}."
       },
      {
       "ASM_INSTANCE_NOT_EXIST",
       "No se ha encontrado la instancia de ASM de cluster en el nodo {0}. Aseg\u00FArese de que tiene instancias de ASM de cluster en ejecuci\u00F3n en todos los hosts."
       },
      {
       "CONVERT_MSG",
       "Convirtiendo la base de datos \"{0}\" en base de datos de cluster. Directorio ra\u00EDz de Oracle de destino: {1}. Rol de base de datos: {2}."
       },
      {
       "ADD_DATA_CONTROL_FILES",
       "Definiendo archivos de datos y archivos de control"},
      {
       "ADD_INSTANCES", "Agregando instancias de base de datos"},
      {
       "ADD_REDO_LOGS", "Agregando redo logs"},
      {
       "ENABLE_THREADS",
       "Activando threads para todas las instancias de base de datos"},
      {
       "SET_TEMP_TABLESPACE", "Definiendo el tablespace TEMP"},
      {
       "ADD_UNDO_TBS", "Agregando tablespaces UNDO"},
      {
       "ADD_TRACE_FILES", "Agregando archivos de rastreo"},
      {
       "SET_FLASH_RECOVERY", "Definiendo el \u00E1rea de recuperaci\u00F3n r\u00E1pida"},
      {
       "UPDATE_ORATAB", "Actualizando Oratab"},
      {
       "UPDATE_REGISTRY", "Actualizando Registro"},
      {
       "CREATE_PWD_FILES", "Creando archivos de contrase\u00F1a"},
      {
       "CONFIGURE_LISTENERS", "Configurando listeners"},
      {
       "CONFIGURE_CRS_RESOURCE", "Configurando recursos de CRS relacionados"},
      {
       "ADD_NET_SERVICES", "Agregando entradas de NetService"},
      {
       "START_CLUSTER_DB", "Iniciando la base de datos de cluster"},
      {
       "START_LISTENERS", "Iniciando Listeners"},
      {
       "CONFIGURE_EM",
       "Configurando la base de datos convertida para su gesti\u00F3n con Grid Control"},
      {
       "CLUSTER_NOT_CONFIGURED", "El clusterware no est\u00E1 configurado"},
      {
       "CLUSTER_NOT_RUNNING", "El clusterware no se est\u00E1 ejecutando"},
      {
       "DB_SOFTWARE_NOT_PRESENT",
       "El software de la base de datos no est\u00E1 presente"},
      {
       "CONFIGURED_FOR_INSTANCES",
       "Configurado para instancias de base de datos: "},
      {
       "CRS_VERSION_CHECK_FAILED",
       "La versi\u00F3n de CRS no es v\u00E1lida. Se necesitaba la versi\u00F3n 10.2.0.0 o posterior."
       },
      {"CRS_11_VERSION_CHECK_FAILED", "La versi\u00F3n de CRS no es v\u00E1lida. Se necesitaba la versi\u00F3n 11.0 o posterior."},
      {
       "ASM_DISCOVERYSTRING_NOT_SHARED",
       "La cadena de disco de ASM [{0}] no est\u00E1 compartida entre nodos [{1}]."
       },
      {
       "SPFILE_NOT_SHARED",
       "SPFile no est\u00E1 en la ubicaci\u00F3n compartida."
       },
      {
       "SI_ASM_ALREADY_PRESENT",
       "Ya hay un ASM de instancia \u00FAnica presente en los nodos [{0}]. Aseg\u00FArese de eliminar estas instancias antes de continuar."
       },
      {
       "CLUSTERED_ASM_ALREADY_PRESENT",
       "Ya hay una ASM de cluster configurada en el nodo local."
       },
      {
       "CONFIGURED_FOR_INSTANCES",
       "Configurado para instancias de base de datos: "
       },
      {
       "DG_BROKER_FILES_NOT_SHARED",
       "Data Guard Broker est\u00E1 activado en esta base de datos f\u00EDsica en espera. Sin embargo, los archivos de metadatos del broker \"{0}\" no est\u00E1n en un almacenamiento ASM. Para convertir la base de datos f\u00EDsica en espera a base de datos de cluster, se deben preconfigurar los archivos de metadatos de Data Guard Broker especificados por los par\u00E1metros de base de datos dg_broker_config_file1 y dg_broker_config_file2 en un almacenamiento compartido al que puedan acceder todos los nodos del cluster."
       },
      {"UPDATING_DISKGROUPS", "Actualizando grupos de discos"},
      {"ADD_ASM_INSTANCES", "Creando instancias de ASM"},
      {"PROCESSING_PRECHECKS", "Procesando comprobaciones anteriores"},
      {"CREATING_STARTUP_FILE",
       "Creando archivos de par\u00E1metros de inicio"},
      {"START_CLUSTER_ASM", "Iniciando instancias de ASM"},
      {"MOUNT_DISKGROUPS", "Montando Grupos de Discos"},
      {"DEPENDENT_DATABASE_RUNNING",
       "La base de datos [{0}] utiliza ASM de instancia \u00FAnica. Aseg\u00FArese de cerrar la base de datos antes de continuar."
       },
      {"DEPENDENT_DATABASES_RUNNING",
       "Las bases de datos [{0}] utilizan ASM de instancia \u00FAnica. Aseg\u00FArese de cerrar las bases de datos antes de continuar."
       },
      {
       "CONFIGURE_EM_ASM",
       "Configurando el ASM convertido para su gesti\u00F3n con Grid Control"},
      {
       "DISKGROUP_MOUNT_STATUS_PASS",
       "El grupo de discos {0} est\u00E1 montado en las instancias {1}"},
      {
       "DISKGROUP_MOUNT_STATUS_FAIL",
       "Problemas al montar este grupo de discos en las instancias {0}"},
      {
       "DISKGROUP_MOUNT_STATUS_ALL_FAIL",
       "Problemas al montar el grupo de discos {0} en las instancias {1}"},
      {
       "DISKGROUP_NOMOUNT_STATUS",
       "No hay ning\u00FAn grupo de discos montado"},
      {
       "NO_ASM_ADMIN",
       "Para crear una instancia de ASM, debe tener la autenticaci\u00F3n del sistema operativo activada para conectarse como un usuario con el privilegio del sistema SYSASM. Consulte la gu\u00EDa de instalaci\u00F3n para obtener m\u00E1s informaci\u00F3n sobre c\u00F3mo activar la autenticaci\u00F3n del sistema operativo para SYSASM."
       },
      {
       "MORE_NODE_SELECTED_FOR_STANDBY",
       " El n\u00FAmero de instancias de bases de datos en espera no puede ser mayor que el n\u00FAmero de instancias de bases de datos primarias."
       },
      {
       "FSFO_ENABLED_ERROR",
       "Esta base de datos es un miembro de una configuraci\u00F3n de Data Guard que tiene la operaci\u00F3n de failover de inicio r\u00E1pido activada. La operaci\u00F3n de failover de inicio r\u00E1pido debe estar desactivada antes de convertir la base de datos a RAC."
       },
      {
       "MAX_PROTECTION_ENABLED_ERROR",
       "Esta base de datos es un miembro de una configuraci\u00F3n de Data Guard que tiene el modo de protecci\u00F3n m\u00E1xima activado. El modo de protecci\u00F3n m\u00E1xima debe estar desactivado antes de convertir la base de datos a RAC."
       },
      {
       "DB_HOME_NOT_RAC_ENABLED",
       "El directorio ra\u00EDz de Oracle no es un directorio ra\u00EDz de base de datos de cluster. Aseg\u00FArese de que el binario de Oracle est\u00E9 enlazado con la opci\u00F3n de RAC."
       },
      {
       "SOURCE_DB_VERSION_NOT_EQUALS_TARGET_DB_VERSION",
       "La versi\u00F3n de la base de datos de origen {0} y la de destino {1} son diferentes. La conversi\u00F3n s\u00F3lo es posible cuando las versiones son la misma."
       },
      {
       "ORATAB_PERMISSION",
       "El archivo {0} no es actualizable en el nodo {1}."
       },
      {
       "SCAN_LISTENER_NOT_RUNNING",
       "El listener de SCAN no est\u00E1 en ejecuci\u00F3n."
       },
      {
       "SCAN_LISTENER_NOT_EXIST",
       "No existe el listener de SCAN."
       },
      {
       "DEFAULT_LISTENER_NOT_RUNNING",
       "El listener por defecto no est\u00E1 en ejecuci\u00F3n."
       },
      {
       "DEFAULT_LISTENER_NOT_EXIST",
       "No existe el listener por defecto."
       },
      {
       "DEFAULT_LISTENER_NOT_CONFIGURED_IN_CRS_HOME",
       "El listener por defecto no est\u00E1 configurado en el directorio ra\u00EDz de infraestructura de grid."
       },
      {
       "NO_DATA_MOVEMENT_FOR_STANDBY",
       "El uso de una nueva \u00E1rea de base de datos y de recuperaci\u00F3n no est\u00E1 soportado para una conversi\u00F3n de base de datos f\u00EDsica en espera. Los archivos de base de datos y el \u00E1rea de recuperaci\u00F3n existente ya deben estar en el almacenamiento compartido."
       },
      {
       "MORE_NODE_SELECTED_FOR_STANDBY",
       "El n\u00FAmero de instancias de bases de datos en espera no puede ser mayor que el n\u00FAmero de instancias de bases de datos primarias."},
      {
       "MAP_UNDO_TBS",
       "Asignando tablespaces UNDO a instancias"},
      {
       "NOT_ENOUGH_UNDO_FOR_STANDBY",
       "Esta base de datos f\u00EDsica en espera s\u00F3lo tiene {0} tablespace(s) de deshacer. Para convertirla en una base de datos de cluster del nodo {1} necesita {1} tablespaces de deshacer preexistentes. Como se trata de una base de datos f\u00EDsica en espera, debe crear tablespaces de deshacer adicionales en la base de datos primaria \"{2}\". La creaci\u00F3n de tablespaces se producir\u00E1 por tanto en la base de datos f\u00EDsica en espera una vez que se aplique la acci\u00F3n de rehacer de la base de datos primaria. Puede intentar convertir esta base de datos en una base de datos de cluster en ese momento. "
       },
      
      {"ASM_CONVERSION_NOT_SUPPORTED",
       "El inicio de ASM de la versi\u00F3n de base de datos 11.2 siempre se configura como servicio de cluster en un entorno de cluster. La conversi\u00F3n de ASM ya no es una operaci\u00F3n soportada en RCONFIG."},
       {"EMPTY_SERVERPOOLLIST",
         "La lista de pools de servidores est\u00E1 vac\u00EDa."},
      {"SERVERPOOL_NOT_EXISTS",
          "El pool de servidores {0} no existe."},
       {"LEGACY_SERVERPOOL_NOT_ALLOWED",
          "El pool de servidores {0} es el pool de servidores de tipo Legado. Las bases de datos gestionadas por pol\u00EDticas no pueden utilizar el pool de servidores de tipo Legado."},
      {"CRSADMIN_ROLE_REQ",
       "Debe tener privilegios CRSAdmin para crear un pool de servidores."},  
      {
       "NO_NODE_AVAILABLE",
       "No hay ning\u00FAn nodo disponible para agregar una instancia porque la base de datos \"{0}\" ya tiene instancias en todos los nodos del cluster."
       },
        {
       "INSTANCE_ALREADY_RUNNING_ON_NODE",
       "Ya se est\u00E1 ejecutando una instancia de la base de datos en el nodo \"{0}\". No puede agregar m\u00E1s de una instancia a un nodo."
       },
        {
       "ADD_DELETE_NOT_AVAILABLE_IN_POLICY_MANAGED_DB",
       "La base de datos \"{0}\" es una base de datos gestionada por pol\u00EDticas. Las operaciones de agregar/suprimir instancias no est\u00E1n permitidas en las bases de datos gestionadas por pol\u00EDticas."
       }, 
      {"NEITHER_SIHA_NOR_CRS_HOME",
       "El directorio ra\u00EDz de Oracle \"{0}\" no se puede utilizar para crear ASM"  
          },   
      {"DB_CENTRIC_SERVER_NOT_AVAILABLE",
          "Los servidores seleccionados {0} forman parte de otros pools de servidores, que puede que alojen otras bases de datos. La selecci\u00F3n de estos servidores puede provocar que la creaci\u00F3n de esta base de datos utilice servidores de otros pools de servidores."
          },
     		  
      {"SERVICE_CENTRIC_SERVER_NOT_AVAILABLE_FOR_ALLOCATE",
             "Los pools de servidores seleccionados no tienen ning\u00fan servidor asignado. Puede que las instancias de base de datos no se inicien despu\u00e9s de la creaci\u00f3n."
          },  
      {
       "CHANGE_TRACKING_LOCATION_NOT_SHARED",
       "Esta base de datos tiene activado el seguimiento de cambios de los bloques de RMAN con ubicaci\u00F3n de archivos de seguimiento de cambios de los bloques en almacenamiento local. Es necesario que desactive el seguimiento de cambios de los bloques de RMAN o que mueva el archivo de seguimiento de cambios de los bloques a una ubicaci\u00F3n compartida antes de convertir la base de datos a RAC."
       },
      {
       "WINDOWS_WALLET_FAILURE",
       "No se ha podido guardar la contrase\u00F1a de usuario del directorio ra\u00EDz de Oracle en la cartera segura.",
       },    
      {
       "WINDOWS_PASSWORD_RETRIEVE_FAILURE",
       "No se ha podido recuperar la contrase\u00F1a de usuario del directorio ra\u00EDz de Oracle.",
       },    
      {
       "WINDOWS_PASSWORD_INCORRECT",
       "Contrase\u00F1a de usuario del directorio ra\u00EDz de Oracle incorrecta.",
       },    
      {
       "WINDOWS_SERVICECREDS_NOT_SUPPLIED",
       "No se han proporcionado las credenciales de usuario del directorio ra\u00EDz de Oracle.",
       },    
       
  };

  /**
   * The base class calls this when it first builds its lookup map, putting each row into a hash
   * map in order. A later row with the same key replaces an earlier one. As a result,
   * ASM_INSTANCE_NOT_EXIST resolves to the node-specific text with {0}, and
   * CONFIGURED_FOR_INSTANCES and MORE_NODE_SELECTED_FOR_STANDBY resolve to their last rows. Keys
   * are compared exactly, so SPECIFY_INSTANCE TO BE DELETED and SAME INSTANCES must be requested
   * with their spaces. A null key or text in any row would make that build throw
   * NullPointerException.
   */
  public Object[][] getContents()
  {
    // The shared static array is returned as is, not copied, so every instance of this bundle
    // builds its map from the same rows.
    return contents;
  }
}
