/*
 * Pages through Hajj or Ramadan detail entries in a ViewPager, one text page per entry. Each
 * secondary constructor copies its entities into a shared list of CommonModel and records which
 * source they came from. instantiateItem inflates a page, fills in the title, details and source,
 * colours the text, and wires a tap on the details to a share dialog. For Hajj it also swaps in
 * image layouts for two entry ids. The pager adds each page to its container, matches it by
 * identity and removes it in destroyItem.
 */
package com.melvolio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.melvolio.R
import com.melvolio.core_module.setJustificationMode
import com.melvolio.hajj.CommonModel
import com.melvolio.hajj.db.EntityHajjDetails
import com.melvolio.ramadan.database.EntityRamadanDetails
import com.utils.KotlinUtils.Companion.setImageBitmap
import com.utils.share.ShareDialog

class ViewPagerAdapter(
    private val context: Context,
    val textColor: Int
) : PagerAdapter() {

    private val FROM_HAJJ = "from_hajj"
    private val FROM_RAMADAN = "from_ramadan"
    private val datas: ArrayList<CommonModel> = ArrayList()
    /**
     * Set only by the secondary constructors; it decides whether the Hajj id handling in
     * instantiateItem runs.
     */
    private lateinit var fromWhere: String

    /**
     * Hajj entries keep their id, title and details and carry no source.
     */
    constructor(context: Context, textColor: Int, data: ArrayList<EntityHajjDetails>) : this(context, textColor) {
        fromWhere = FROM_HAJJ
        datas.clear()
        for (details in data) {
            val model = CommonModel(details.id, details.title, details.details, null)
            datas.add(model)
        }
    }

    // The extra parameter only keeps this constructor's JVM signature apart from the Hajj one
    constructor(context: Context, textColor: Int, data: ArrayList<EntityRamadanDetails>, dummy: Int = 0) : this(context, textColor) {
        fromWhere = FROM_RAMADAN

        datas.clear()
        for (details in data) {
            // Ramadan entries all get id 0 and no title, so their pages show the details and the
            // source line.
            val model = CommonModel(0, null, details.detail, details.detail_source)
            datas.add(model)
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with a null root drops the layout params on the root element of the XML; the
        // view is attached later by container.addView.
        val view = inflater.inflate(R.layout.hajj_view_pager_layout_design, null)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvDetails = view.findViewById<TextView>(R.id.tvDetails)
        val tvSource = view.findViewById<TextView>(R.id.tvSource)
        val layoutHazWeek = view.findViewById<LinearLayout>(R.id.layout_haz_week)
        val linearHazHeader = view.findViewById<LinearLayout>(R.id.layout_haz_images)
        val tvHaz = view.findViewById<TextView>(R.id.tvHaz)
        // ViewPager asks only for positions below getCount(), so position is a valid index into
        // datas.
        val data = datas[position]
        // A null title leaves the layout's default text in place. The share text then holds only
        // the details.
        data.title?.let { tvTitle.text = data.title }

        if (data.details != null) {
            tvDetails.text = data.details
        }
        // tvSource becomes visible only when a source exists; otherwise it keeps the visibility
        // from the layout.
        if (data.source != null) {
            tvSource.visibility = View.VISIBLE
            tvSource.text = data.source
        }
        tvTitle.setTextColor(textColor)
        tvDetails.setTextColor(textColor)
        tvHaz.setTextColor(textColor)
        tvSource.setTextColor(textColor)
        context.setJustificationMode(tvTitle, tvDetails, tvHaz)
        // The listener captures this page's data, so each page shares its own text.
        tvDetails.setOnClickListener {
            val shareDialog = ShareDialog()
            shareDialog.showShareDialog(
                context,
                if (data.title != null) "${data.title}\n\n${data.details}" else "${data.details}"
            )
        }

        // Ids 107 and 108 replace the details text with image layouts: 107 shows the week layout
        // and 108 the header images. Any other Hajj id shows the details with both layouts hidden.
        // Ramadan pages skip this block, so those layouts keep their XML visibility.
        if (fromWhere == FROM_HAJJ) {
            when (data.id) {
                107 -> {
                    tvDetails.visibility = View.GONE
                    layoutHazWeek.visibility = View.VISIBLE
                    linearHazHeader.visibility = View.GONE
                }
                108 -> {
                    tvDetails.visibility = View.GONE
                    layoutHazWeek.visibility = View.GONE
                    linearHazHeader.visibility = View.VISIBLE
                }
                else -> {
                    tvDetails.visibility = View.VISIBLE
                    linearHazHeader.visibility = View.GONE
                    layoutHazWeek.visibility = View.GONE
                }
            }
            // Both special pages fill the same twelve image views, whichever of the two layouts is
            // visible.
            if (data.id in 107..108) {
                view.setImageBitmap(R.id.zilhaz_7)
                view.setImageBitmap(R.id.zilhaz_8)
                view.setImageBitmap(R.id.zilhaz_9)
                view.setImageBitmap(R.id.zilhaz_10)
                view.setImageBitmap(R.id.zilhaz_11_12)
                view.setImageBitmap(R.id.zilhaz_13)
                view.setImageBitmap(R.id.haz)
                view.setImageBitmap(R.id.haz_1)
                view.setImageBitmap(R.id.haz_2)
                view.setImageBitmap(R.id.haz_3)
                view.setImageBitmap(R.id.haz_4)
                view.setImageBitmap(R.id.haz_5)
            }
        }

        // The returned view is also the key object, so isViewFromObject matches by identity and
        // destroyItem removes the same view.
        container.addView(view)
        return view
    }

    override fun getCount(): Int {
        return datas.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
