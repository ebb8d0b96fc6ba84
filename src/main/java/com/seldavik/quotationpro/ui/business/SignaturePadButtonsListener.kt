/*
 * Keeps the signature sheet's save and clear buttons in step with the pad. Both buttons are
 * enabled once a stroke is signed and disabled when the pad is cleared, and starting a stroke
 * changes neither.
 */
package com.seldavik.quotationpro.ui.business

import com.github.gcacace.signaturepad.views.SignaturePad
import com.seldavik.quotationpro.databinding.DialogSheetSignaturePadBinding

class SignaturePadButtonsListener(
    private val binding: DialogSheetSignaturePadBinding
) : SignaturePad.OnSignedListener {
    override fun onStartSigning() {

    }

    override fun onSigned() {
        binding.apply {
            btnSave.isEnabled = true
            btnClearPad.isEnabled = true
        }
    }

    override fun onClear() {
        binding.apply {
            btnSave.isEnabled = false
            btnClearPad.isEnabled = false
        }
    }

}
