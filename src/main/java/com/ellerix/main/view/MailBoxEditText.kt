/*
 * An EditText that suggests complete email addresses as the user types and shows them in a
 * RecyclerView the caller binds. Each text change rebuilds a list by joining the typed text with
 * entries from the email_list string array, hands it to a PermissionAdapter and toggles the list's
 * visibility, reporting the same value through visibilityCallBack. Picking a suggestion hides the
 * list, writes the address into the field and stores it in lastText, so the resulting text change
 * does not reopen the suggestions.
 */
package com.ellerix.main.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.permission.PermissionAdapter
import com.ellerix.main.R
import androidx.appcompat.widget.AppCompatEditText

class MailBoxEditText : AppCompatEditText {

    private var recyclerView: RecyclerView? = null

    var visibilityCallBack: ((Int) -> Unit)? = null

    private val emailList by lazy {
        resources.getStringArray(R.array.email_list)
    }

    private var lastText = ""

    private val mailBoxAdapter by lazy {
        PermissionAdapter(context).apply {
            setOnItemClick { view, bean, position -> onEmailSelected(view, bean, position) }
        }
    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        isFocusableInTouchMode = true
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        Log.d("gong", "onTextChanged::" + text)
        if (text == null) {
            return
        }
        // Clearing the field hides the suggestions but leaves the adapter's data as it was.
        if (text.isEmpty()) {
            recyclerView?.visibility = GONE
            visibilityCallBack?.invoke(GONE)
        } else {
            updateEmailSuggestions(text.toString())
        }
    }

    /**
     * Detaches the adapter from any previously bound list before taking the new one, so this
     * method leaves the single adapter instance attached to at most one RecyclerView.
     */
    fun bindRecyclerView(lv: RecyclerView) {
        recyclerView?.adapter = null
        recyclerView = lv
        recyclerView?.layoutManager = LinearLayoutManager(lv.context)
        recyclerView?.adapter = mailBoxAdapter
    }

    fun updateEmailSuggestions(text: String) {
        if (text != lastText) {
            val result = mutableListOf<String>()
            // 如果包含@，则进行后缀匹配
            if (text.contains("@")) {
                // Uses the position of the last '@': for "a@b@gm" the suffix is "@gm" (with the
                // '@' included) and the prefix is "a@b". An entry is suggested when it contains
                // that suffix.
                val index = text.indices.findLast { text[it] == '@' } ?: -1
                val suffix = text.subSequence(index, text.length).toString()
                val prefix = text.substring(0, index)
                Log.d("gong", "suffix:" + suffix)
                emailList.forEach {
                    if (it.contains(suffix)) {
                        if ((prefix + it).length > 50) {
                            val temp = text.substring(0, 50 - it.length)
                            Log.d("长度", "onTextUpdate: ${(temp + it).length}")
                            result.add(temp + it)
                        } else {
                            val str = prefix + it
                            result.add(str)
                        }
                    }
                }
            } else {
                emailList.forEach {
                    // Each result is capped at 50 characters by cutting the typed text so the
                    // entry stays whole. For example, 48 typed characters plus a 10-character
                    // entry give 58, so only the first 40 typed characters are kept.
                    if ((text + it).length > 50) {
                        val temp = text.substring(0, 50 - it.length)
                        result.add(temp + it)
                    } else {
                        result.add(text + it)
                    }
                }
            }
            showEmails(result)
        }
    }

    fun showEmails(list: List<String>) {
        mailBoxAdapter.setData(list)
        val visible = if (list.isEmpty()) GONE else VISIBLE
        recyclerView?.visibility = visible
        visibilityCallBack?.invoke(visible)
        Log.d("gong", "show    $recyclerView ")
    }

    private fun onEmailSelected(view: View, bean: String, position: Int) {
        recyclerView?.visibility = GONE
        visibilityCallBack?.invoke(GONE)
        lastText = bean
        setText(bean)
        setSelection(bean.length)
        Log.d("gong", "bean::" + bean)
    }
}
