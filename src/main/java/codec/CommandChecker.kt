package codec

import shell.CommandOutputs
import shell.ShellExecutor

/**
 * 封装命令检测逻辑
 */
object CommandChecker {

    interface Listener {

    }

    /**
     * 检查某个命令是否可用
     */
    fun isCommandAvailable(cmd: String): Boolean {
        // Availability is judged only from the command's output, not its exit status.
        val output = ShellExecutor.exec(cmd).readOutput()
        return CommandOutputs.isAvailable(output)
    }

    val listener = object : Listener {

    }
}
