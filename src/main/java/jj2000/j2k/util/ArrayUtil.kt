/*
 * Gathers unrelated static helpers: filling an int array, bounds checks with readable messages,
 * arithmetic on eight 32-bit limbs stored least significant first, creating an ARGB bitmap, and
 * finding a LifecycleOwner stored as a view tag. In the limb routines, multiply, square and
 * squareN hand a 16-limb scratch array to reduce. reduce folds it into eight limbs. addSmall,
 * addModP and subtractModP then adjust the result with a fixed add or subtract pattern when a
 * carry or borrow leaves the top limb. Carries are held in a Long and shifted arithmetically, so
 * borrows travel as negative values.
 */
package jj2000.j2k.util

import ag.app.android.R
import android.graphics.Bitmap
import android.view.View
import android.view.ViewParent
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.Api26Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.lifecycle.LifecycleOwner
import com.solretix.a.`ErrorMessage$$ExternalSyntheticOutline0`
import com.solretix.a.`ErrorMessage$$ExternalSyntheticOutline1`
import com.solretix.a.setMinimumWidth

object ArrayUtil {
    @JvmStatic
    fun intArraySet(a: IntArray, v: Int) {
        var lim = a.size
        when {
            lim < 8 -> while (--lim >= 0) {
                a[lim] = v
            }
            else -> {
                val half = lim shr 1
                var i = 0
                while (i < 4) {
                    a[i] = v
                    ++i
                }
                // doubles the filled prefix until half the array is covered
                while (i <= half) {
                    System.arraycopy(a, 0, a, i, i)
                    i = i shl 1
                }
                if (i < lim) {
                    System.arraycopy(a, 0, a, i, lim - i)
                }
            }
        }
    }

    @JvmStatic
    fun square(x: IntArray, z: IntArray)
    {
        val tt = IntArray(16)
        // getSDKVersion is handed x and the 16-limb tt, which reduce then folds into the eight
        // limbs of z.
        setMinimumWidth.getSDKVersion(x, tt)
        reduce(tt, z)
    }

    @JvmStatic
    fun squareN(x: IntArray, n: Int, z: IntArray)
    {
        val tt = IntArray(16)
        setMinimumWidth.getSDKVersion(x, tt)
        reduce(tt, z)
        var i = 1
        // Later passes reuse tt and overwrite z, so n passes run in total; an n of 1 or less still
        // runs one pass.
        while (i < n)
        {
            setMinimumWidth.getSDKVersion(z, tt)
            reduce(tt, z)
            ++i
        }
    }

    @JvmStatic
    fun checkRange(start: Int, end: Int, size: Int) {
        // The first failing test picks the message: a bad start wins over a bad end, and the
        // ordering message appears only when both lie in range. Example: start 5, end 3, size 10
        // gives "end index (3) must not be less than start index (5)".
        if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException(
                    if (start < 0 || start > size) {
                        boundsMessage(start, size, "start index")
                    }

                    else
                    if (end < 0 || end > size) {
                        boundsMessage(end, size, "end index")
                    }

                    else {
                        String.format("end index (%s) must not be less than start index (%s)",
                                end, start)
                    }
            )
        }
    }

    @JvmStatic
    fun boundsMessage(index: Int, size: Int, desc: String): String {
        // Every caller here passes an index already known to be out of range, so the last branch
        // assumes it exceeds size; a negative size throws IllegalArgumentException instead of
        // building a message.
        return when {
            index < 0 -> String.format("%s (%s) must not be negative", desc, index)
            size < 0 -> throw IllegalArgumentException("negative size: $size")
            else -> String.format("%s (%s) must not be greater than size (%s)", desc, index, size)
        }
    }

    @JvmStatic
    fun checkIndex(index: Int, size: Int): Int {

        // Returns the index unchanged when it is valid, so a call can sit inside an expression.
        // Example: index 10 with size 10 fails with "index (10) must be less than size (10)".
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException(
                    if (index < 0) {
                        boundsMessage(index, size, "index")
                    } else {
                        if (size < 0) {
                            throw IllegalArgumentException("negative size: $size")
                        }
                        String.format("%s (%s) must be less than size (%s)", "index", index, size)
                    }
            )
        }
        return index
    }

    @JvmField
    val prime = intArrayOf(-1, -1, -1, 0, 0, 0, 1, -1)

    @JvmField
    var primeExt = intArrayOf(1, 0, 0, -2, -1, -1, -2, 1, -2, 1, -2, 1, 1, -2, 2, -2)

    // carries and borrows run through the eight 32-bit limbs of x
    @JvmStatic
    fun addConstant(x: IntArray) {
        // Adds +1 to limb 0, -1 to limb 3, -1 to limb 6 and +1 to limb 7. Each limb is masked to
        // unsigned before the add, and any carry out of limb 7 is discarded.
        var cc: Long = (x[0].toLong() and 0xffffffffL) + 1
        x[0] = cc.toInt()
        cc = cc shr 32
        cc += (x[1].toLong() and 0xffffffffL)
        x[1] = cc.toInt()
        cc = cc shr 32
        cc += (x[2].toLong() and 0xffffffffL)
        x[2] = cc.toInt()
        cc = cc shr 32
        cc += (x[3].toLong() and 0xffffffffL) - 1L
        x[3] = cc.toInt()
        cc = cc shr 32
        cc += (x[4].toLong() and 0xffffffffL)
        x[4] = cc.toInt()
        cc = cc shr 32
        cc += (x[5].toLong() and 0xffffffffL)
        x[5] = cc.toInt()
        cc = cc shr 32
        cc += (x[6].toLong() and 0xffffffffL) - 1L
        x[6] = cc.toInt()
        cc = cc shr 32
        cc += (x[7].toLong() and 0xffffffffL) + 1L
        x[7] = cc.toInt()
    }

    @JvmStatic
    fun addSmall(x: Int, z: IntArray) {
        var cc: Long = 0
        run {
            // x is read as unsigned and added at limbs 0 and 7, then subtracted at limbs 3 and 6:
            // the addConstant pattern scaled by x.
            cc += (z[0].toLong() and 0xffffffffL) + (x.toLong() and 0xffffffffL)
            z[0] = cc.toInt()
            cc = cc shr 32
            cc += (z[1].toLong() and 0xffffffffL)
            z[1] = cc.toInt()
            cc = cc shr 32
            cc += (z[2].toLong() and 0xffffffffL)
            z[2] = cc.toInt()
            cc = cc shr 32
            cc += (z[3].toLong() and 0xffffffffL) - (x.toLong() and 0xffffffffL)
            z[3] = cc.toInt()
            cc = cc shr 32
            cc += (z[4].toLong() and 0xffffffffL)
            z[4] = cc.toInt()
            cc = cc shr 32
            cc += (z[5].toLong() and 0xffffffffL)
            z[5] = cc.toInt()
            cc = cc shr 32
            cc += (z[6].toLong() and 0xffffffffL) - (x.toLong() and 0xffffffffL)
            z[6] = cc.toInt()
            cc = cc shr 32
            cc += (z[7].toLong() and 0xffffffffL) + (x.toLong() and 0xffffffffL)
            z[7] = cc.toInt()
        }
        cc = cc shr 32
        // A carry out of the top limb leads to one addConstant pass on z. So does an all-ones top
        // limb when configure returns true for z against prime.
        if (cc != 0L || (z[7] == -0x1) && setMinimumWidth.configure(z, prime)) {
            addConstant(z)
        }
    }

    @JvmStatic
    fun isEmpty(sequence: CharSequence?): Boolean =
            sequence.isNullOrEmpty()

    // folds the 16 limbs of xx into the 8 limbs of z
    @JvmStatic
    fun reduce(xx: IntArray, z: IntArray) {
        // The upper eight limbs are widened to unsigned Long values so the sums below stay within
        // Long range.
        val x8 = xx[8].toLong() and 0xffffffffL
        val x9 = xx[9].toLong() and 0xffffffffL
        val x10 = xx[10].toLong() and 0xffffffffL
        val x11 = xx[11].toLong() and 0xffffffffL
        val x12 = xx[12].toLong() and 0xffffffffL
        val x13 = xx[13].toLong() and 0xffffffffL
        val x14 = xx[14].toLong() and 0xffffffffL
        val x15 = xx[15].toLong() and 0xffffffffL

        // t0 carries an offset of 6, which the final addSmall call adds back together with the top
        // carry.
        val t0 = x8 - 6L
        val t1 = x9 + x10
        val t2 = x10 + x11 - x15
        val t3 = x11 + x12
        val t4 = x12 + x13
        val t5 = x13 + x14
        val t6 = x14 + x15
        val t7 = t5 - (t0 + x9)

        var cc: Long = (xx[0].toLong() and 0xffffffffL) - t3 - t7
        z[0] = cc.toInt()
        // Each limb adds the arithmetic-shifted carry of the previous one, so a negative
        // intermediate borrows from the next limb.
        cc = (xx[1].toLong() and 0xffffffffL) + t1 - t4 - t6 + (cc shr 32)
        z[1] = cc.toInt()
        cc = `ErrorMessage$$ExternalSyntheticOutline0`.m(xx[2].toLong() and 0xffffffffL, t2, t5, cc shr 32)
        z[2] = cc.toInt()
        cc = `ErrorMessage$$ExternalSyntheticOutline1`.m(xx[3].toLong() and 0xffffffffL, t3 shl 1, t7, t6, cc shr 32)
        z[3] = cc.toInt()
        cc = `ErrorMessage$$ExternalSyntheticOutline1`.m(xx[4].toLong() and 0xffffffffL, t4 shl 1, x14, t1, cc shr 32)
        z[4] = cc.toInt()
        cc = `ErrorMessage$$ExternalSyntheticOutline0`.m(xx[5].toLong() and 0xffffffffL, t5 shl 1, t2, cc shr 32)
        z[5] = cc.toInt()
        cc = (xx[6].toLong() and 0xffffffffL) + (t6 shl 1) + t7 + (cc shr 32)
        z[6] = cc.toInt()
        cc = (xx[7].toLong() and 0xffffffffL) + (x15 shl 1) + t0 - t2 - t4 + (cc shr 32)
        z[7] = cc.toInt()
        addSmall(((cc shr 32) + 6L).toInt(), z)
    }

    @JvmStatic
    fun addModP(x: IntArray, y: IntArray, z: IntArray)
    {
        // A nonzero result from getInstance leads to one addConstant pass on z. So does an
        // all-ones top limb when configure returns true against prime.
        if (setMinimumWidth.getInstance(x, y, z) != 0 || (z[7] == -0x1 &&
                    setMinimumWidth.configure(z, prime)))
        {
            addConstant(z)
        }
    }

    @JvmStatic
    fun multiply(x: IntArray, y: IntArray, z: IntArray)
    {
        val tt = IntArray(16)
        // cca_continue is handed x, y and the 16-limb tt, which reduce folds into z.
        setMinimumWidth.cca_continue(x, y, tt)
        reduce(tt, z)
    }

    @JvmStatic
    fun createImageBitmap(width: Int, height: Int): ImageBitmap {
        val colorSpace: Rgb = ColorSpaces.Srgb
        MathUtil.toBitmapConfig(ImageBitmapConfig.Argb8888)
        // Creates a mutable-size ARGB 8888 bitmap with alpha in the sRGB color space and wraps it
        // as a Compose ImageBitmap.
        val bitmap: Bitmap = Api26Bitmap.createBitmap(
                width,
                height,
                ImageBitmapConfig.Argb8888,
                true,
                colorSpace
        )
        return AndroidImageBitmap(bitmap)
    }

    @JvmStatic
    fun subtractModP(x: IntArray, y: IntArray, z: IntArray)
    {
        // Only when getWarnings returns nonzero is the pattern -1, 0, 0, +1, 0, 0, +1, -1 added
        // across the limbs. This is the reverse of addConstant, and a carry out of limb 7 is
        // dropped.
        if (setMinimumWidth.getWarnings(x, y, z) != 0)
        {
            var cc: Long = 0
            run {
                cc += (z[0].toLong() and 0xffffffffL) - 1
                z[0] = cc.toInt()
                cc = cc shr 32
                cc += (z[1].toLong() and 0xffffffffL)
                z[1] = cc.toInt()
                cc = cc shr 32
                cc += (z[2].toLong() and 0xffffffffL)
                z[2] = cc.toInt()
                cc = cc shr 32
                cc += (z[3].toLong() and 0xffffffffL) + 1
                z[3] = cc.toInt()
                cc = cc shr 32
                cc += (z[4].toLong() and 0xffffffffL)
                z[4] = cc.toInt()
                cc = cc shr 32
                cc += (z[5].toLong() and 0xffffffffL)
                z[5] = cc.toInt()
                cc = cc shr 32
                cc += (z[6].toLong() and 0xffffffffL) + 1
                z[6] = cc.toInt()
                cc = cc shr 32
                cc += (z[7].toLong() and 0xffffffffL) - 1
                z[7] = cc.toInt()
            }
        }
    }

    @JvmStatic
    fun get(view: View): LifecycleOwner? {
        // The view's own tag is checked first; the cast throws ClassCastException if that tag
        // holds some other type.
        var found: LifecycleOwner? = view.getTag(R.id.view_tree_lifecycle_owner) as LifecycleOwner?
        if (found != null) return found
        var parent: ViewParent? = view.parent
        // Climbs one parent at a time until a tagged ancestor is found or the parent is no longer
        // a View; if no ancestor is tagged, null is returned.
        while (found == null && parent is View) {
            val parentView = parent as View
            found = parentView.getTag(R.id.view_tree_lifecycle_owner) as LifecycleOwner?

            parent = parentView.parent
        }
        return found
    }

    @JvmStatic
    fun set(view: View, lifecycleOwner: LifecycleOwner?) {
        // Passing null clears the tag, so get then falls back to this view's ancestors.
        view.setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner)
    }

}
