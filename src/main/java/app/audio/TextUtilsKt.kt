package app.audio

fun wrapVariable(name: String): String = "\${$name}"

/**
 * Replaces `${form}`, `{form}` and `<form>`, then any remaining bare [form], with [to].
 */
fun String.replaceVariable(form: String, to: String): String {
    // The wrapped forms go first; replacing the bare name first would leave braces behind. "Hi
    // ${user}" with "Ann" gives "Hi Ann".
    return this.replace(wrapVariable(form), to)
        .replace("{$form}", to)
        .replace("<$form>", to)
        .replace(form, to)
}
