/*
 * Builds the re-registration screen's view layer from an inflated layout and exposes its parts
 * through the view contract. createView inflates the layout, looks up each required child in a
 * fixed order and bundles them into a single binding object. Every property then reads through
 * that binding. So createView must run before any property is read, and destroyView clears the
 * binding. After destroyView, reads fail until createView runs again.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.api.resources.CenteredToolbar
import com.api.resources.IndicatorRadioGroup
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class ReRegistrationFragmentView : ReRegistrationViewContract {
    /**
     * Null before createView succeeds and after destroyView runs. Every getter below dereferences
     * it with !!, so reading any view outside that window throws a NullPointerException rather
     * than returning a stale view.
     */
    var binding: ReRegistrationLayoutBinding? = null

    val registrationButton: MaterialButton
        get() = binding!!.reRegistrationRegistrationButton
    val licenceCheckBox: MaterialCheckBox
        get() = binding!!.licenceCheckBox
    /**
     * Returns the same root as root below; both read the binding's root frame.
     */
    override val rootLayout: ViewGroup
        get() = binding!!.root
    override val emailEditText: EditText
        get() = binding!!.emailEditText
    override val passwordEditText: EditText
        get() = binding!!.passwordEditText
    override val emailTextInputLayout: TextInputLayout
        get() = binding!!.emailTextInputLayout
    override val passwordTextInputLayout: TextInputLayout
        get() = binding!!.passwordTextInputLayout
    override val root: ViewGroup
        get() = binding!!.root
    override val reRegistrationBlockingView: View
        get() = binding!!.reRegistrationBlockingView
    /**
     * Reads the root of the included email error label, while hintText and emailCardView read from
     * the included password error label.
     */
    override val cardView: CardView
        get() = binding!!.activationEmailErrorLabel.root
    override val hintText: TextView
        get() = binding!!.activationPasswordErrorLabel.hintText
    override val emailCardView: CardView
        get() = binding!!.activationPasswordErrorLabel.root

    // Inflates the layout and binds every required child view; a missing view aborts with its resource name.
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Passing false for attachToRoot lets the container supply only layout parameters. The
        // returned view is not added to it here; the caller receives it and attaches it.
        val view = inflater.inflate(R.layout.re_registration_fragment, container, false)
        // id is reassigned right before each lookup, so when a lookup returns null it still holds
        // that child's id for the error at the end. For example, if the licence checkbox is
        // absent, control falls out of the nesting with id equal to R.id.licenceCheckBox.
        var id = R.id.activation_email_error_label
        val emailErrorView = ChildViews.findById(view, id)
        if (emailErrorView != null) {
            // Both included error labels are wrapped with the same ErrorLabelBinding type, each
            // bound to its own included root.
            val emailErrorLabel = ErrorLabelBinding.bind(emailErrorView)
            id = R.id.activation_password_error_label
            val passwordErrorView = ChildViews.findById(view, id)
            if (passwordErrorView != null) {
                val passwordErrorLabel = ErrorLabelBinding.bind(passwordErrorView)
                id = R.id.emailEditText
                val emailEdit = ChildViews.findById(view, id) as TextInputEditText?
                if (emailEdit != null) {
                    id = R.id.emailTextInputLayout
                    val emailLayout = ChildViews.findById(view, id) as TextInputLayout?
                    if (emailLayout != null) {
                        id = R.id.licenceCheckBox
                        val checkBox = ChildViews.findById(view, id) as MaterialCheckBox?
                        if (checkBox != null) {
                            id = R.id.passwordEditText
                            val passwordEdit = ChildViews.findById(view, id) as TextInputEditText?
                            if (passwordEdit != null) {
                                id = R.id.passwordTextInputLayout
                                val passwordLayout = ChildViews.findById(view, id) as TextInputLayout?
                                if (passwordLayout != null) {
                                    id = R.id.radio_group
                                    val radioGroup = ChildViews.findById(view, id) as IndicatorRadioGroup?
                                    if (radioGroup != null) {
                                        id = R.id.re_registration_app_bar_layout
                                        // The app bar layout is only checked for presence and is
                                        // not kept in the binding. The constraint root further
                                        // down is handled the same way.
                                        if (ChildViews.findById(view, id) as AppBarLayout? != null) {
                                            id = R.id.re_registration_blocking_view
                                            val blockingView = ChildViews.findById(view, id)
                                            if (blockingView != null) {
                                                // The cast is unchecked against the layout. A root
                                                // that is not a FrameLayout throws
                                                // ClassCastException here, not the missing-view
                                                // exception.
                                                val rootFrame = view as FrameLayout
                                                id = R.id.re_registration_loading_spin_kit_view
                                                val spinKitView = ChildViews.findById(view, id) as SpinKitView?
                                                if (spinKitView != null) {
                                                    id = R.id.re_registration_registration_button
                                                    val button = ChildViews.findById(view, id) as MaterialButton?
                                                    if (button != null) {
                                                        id = R.id.re_registration_root
                                                        if (ChildViews.findById(view, id) as ConstraintLayout? != null) {
                                                            id = R.id.re_registration_title
                                                            val title = ChildViews.findById(view, id) as AppCompatTextView?
                                                            if (title != null) {
                                                                id = R.id.re_registration_toolbar
                                                                val toolbar = ChildViews.findById(view, id) as CenteredToolbar?
                                                                if (toolbar != null) {
                                                                    id = R.id.registrationAgreementText
                                                                    val agreementText = ChildViews.findById(view, id) as TextView?
                                                                    if (agreementText != null) {
                                                                        // Reached only when every lookup above returned a
                                                                        // view. The binding is assigned once, so a failed
                                                                        // lookup leaves the previous value untouched, which
                                                                        // is still null on a first call.
                                                                        binding = ReRegistrationLayoutBinding(
                                                                            rootFrame,
                                                                            emailErrorLabel, passwordErrorLabel,
                                                                            emailEdit, emailLayout, checkBox,
                                                                            passwordEdit, passwordLayout,
                                                                            radioGroup, blockingView, spinKitView,
                                                                            button, title, toolbar, agreementText
                                                                        )
                                                                        // The returned view is the same object that was
                                                                        // inflated, now typed as the binding's root frame.
                                                                        return rootFrame
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only after a failed lookup. getResourceName gives the full package:type/entry name
        // for the id the last lookup used.
        val resourceName = view.resources.getResourceName(id)
        // The exception leaves the inflated view unused and the binding unset, so the contract's
        // properties still cannot be read.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Dropping the binding releases the references to the inflated views. A later createView
     * builds a fresh binding from a new inflation.
     */
    override fun destroyView() {
        binding = null
    }
}
