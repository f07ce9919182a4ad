package app.media

import codec.CommandChecker

object CommandRunner {
    fun runCommand(cmd: String): Boolean {
        return CommandChecker.isCommandAvailable(cmd)
    }
}
