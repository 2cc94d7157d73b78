/*
 * Base type for plugins whose identity is the ID: equality and hashing both go through getId(), so
 * it should return a stable value.
 */
package plugin

/**
 * Base class for plugins
 */
abstract class Plugin {
    /**
     * Return the unique ID of the plugin
     */
    abstract fun getId(): String

    open fun getExecutable(): String? {
        return null
    }

    open fun getArgs(): Array<out String> {
        return arrayOf()
    }

    open fun getDefaultConfig(): String {
        return ""
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The same ID in different subclasses still compares unequal.
        if (javaClass != other?.javaClass) return false
        return getId() == (other as Plugin).getId()
    }

    final override fun hashCode(): Int {
        return getId().hashCode()
    }
}
