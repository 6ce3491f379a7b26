/*
 * Draws a divider of the given color beneath every RecyclerView row except section headers.
 * getItemOffsets reserves a band of dividerHeight under each row, and onDraw paints that same
 * band, so both must use the same header test and height.
 */
package app.sections

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerDecoration(color: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().also {
        it.style = Paint.Style.FILL
        it.color = color
    }

    private val dividerHeight = ViewUtils.dpToPx(1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // headers (view type -1) get no divider below them
        if (parent.getChildViewHolder(view).itemViewType != -1) {
            outRect.set(0, 0, 0, dividerHeight)
        } else {
            outRect.setEmpty()
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (parent.getChildViewHolder(child).itemViewType != -1) {
                // The rectangle starts at the child's bottom edge and spans its width, filling
                // exactly the space the offset reserved, which no child covers.
                canvas.drawRect(
                    child.left.toFloat(),
                    child.bottom.toFloat(),
                    child.right.toFloat(),
                    (child.bottom + dividerHeight).toFloat(),
                    paint
                )
            }
        }
    }
}
