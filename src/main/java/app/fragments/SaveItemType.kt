package app.fragments

/** The kind of object a save or download screen handles, under the name app/ uses for it. */
typealias SaveItemType = com.dalsatix.saveObjectFragments.UserSaveableObjectType
