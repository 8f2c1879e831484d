package com.melvolio.core_module.localized_fields

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.R
import com.google.android.material.textfield.TextInputLayout

/**
 * The text input layout of the app's search fields (layout_hadith_search): a Material
 * TextInputLayout whose hint the screens set in the user's language.
 */
open class LocalizedTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.textInputStyle,
) : TextInputLayout(context, attrs, defStyleAttr)
