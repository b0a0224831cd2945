/*
 * Shows a popup pinned to the top of the screen with a title and an instruction text, and closes
 * it when its root view is tapped. Each constructor, whether for a Context, Fragment or Dialog
 * host, sets the layout as the content view and then binds the two strings.
 */
package com.welvavan.base.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.welvavan.base.R

import app.log.Logger

import razerdp.basepopup.BasePopupWindow

class DialogPermissionInstructions : BasePopupWindow {

    lateinit var tvTitle: TextView
    lateinit var tvInstruction: TextView
    private lateinit var title: String
    private lateinit var instruction: String

    constructor(
        context: Context, title: String, instruction: String
    ) : super(context) {
        setPopupGravity(Gravity.TOP)
        contentView = createPopupById(R.layout.pop_permission_instruction)
        this.title = title
        this.instruction = instruction
        // Runs after contentView is set because tvTitle and tvInstruction are assigned only in
        // onViewCreated; reading them earlier would throw for an uninitialized lateinit.
        bindData()
    }

    private fun bindData() {
        Logger.log(
            "DialogPermissionInstructions", "bindData  $title,,,$instruction"
        )
        tvTitle.text = title
        tvInstruction.text = instruction
    }

    /**
     * Looks up the two text views that bindData fills, and makes a tap anywhere on view_root
     * dismiss the popup.
     */
    override fun onViewCreated(contentView: View) {
        Logger.log("DialogPermissionInstructions", "onViewCreated")
        tvTitle = contentView.findViewById(R.id.tv_title)
        tvInstruction = contentView.findViewById(R.id.tv_instruction)
        contentView.findViewById<View>(R.id.view_root).setOnClickListener {
            dismiss()
        }
    }

    constructor(
        fragment: Fragment, title: String, instruction: String
    ) : super(fragment) {
        setPopupGravity(Gravity.TOP)
        contentView = createPopupById(R.layout.pop_permission_instruction)
        this.title = title
        this.instruction = instruction
        bindData()
    }

    constructor(
        dialog: Dialog, title: String, instruction: String
    ) : super(dialog) {
        setPopupGravity(Gravity.TOP)
        contentView = createPopupById(R.layout.pop_permission_instruction)
        this.title = title
        this.instruction = instruction
        bindData()
    }
}
