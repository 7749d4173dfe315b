package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.R
import ag.app.android.aeroguest.databinding.CommentItemBinding

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.Scroller

/**
 * Thin wrapper around the comment item xml that adds styling and interactions
 * @property binding reference to the actual objects presented
 * @property specialRequest returns the user input for special request
 */
class CommentItem @JvmOverloads constructor(
	context: Context?,
	attrs: AttributeSet? = null
) : LinearLayout(context,attrs) {
	lateinit var binding: CommentItemBinding

	val specialRequest: String
	get() = binding.specialRequest.text.toString()

	init {
		// A null context fails this cast, so a non-null context is required in practice.
		val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		val view = inflater.inflate(R.layout.comment_item, this, false)
		addView(view)
		binding = CommentItemBinding.bind(view)

		if(!isInEditMode) {
			val app =
				context?.applicationContext as AeroGuestApplication
			app.component.inject(this)

			binding.specialRequest.isVerticalScrollBarEnabled = true
			binding.specialRequest.setScroller(Scroller(context))
			// ScrollingMovementMethod lets the text view scroll its own content.
			binding.specialRequest.movementMethod = ScrollingMovementMethod()
			binding.specialRequest.setOnTouchListener(CommentItemOnTouchListener(this))
		}
	}
}

/**
 * Reset scroll of view to zero when a touch event occurs
 */
class CommentItemOnTouchListener(var commentItem: CommentItem) : View.OnTouchListener{
	/**
	 * Every touch first puts the content back at the top.
	 */
	override fun onTouch(v: View?, event: MotionEvent?): Boolean {
		commentItem.binding.specialRequest.scrollBarStyle = View.SCROLLBARS_INSIDE_INSET
		commentItem.binding.specialRequest.scrollY = 0
		// Returning false lets the text view still handle the touch itself.
		return false
	}
}
