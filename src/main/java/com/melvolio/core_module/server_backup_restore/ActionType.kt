/*
 * Lists the two kinds of server backup action: saving and deleting.
 */
package com.melvolio.core_module.server_backup_restore

enum class ActionType{
    SAVE,DELETE;
}
