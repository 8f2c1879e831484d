/*
 * Shows a paged list of lectures, filtered by the fragment's arguments (speaker, search query,
 * latest-lectures flag). onCreateView runs the steps in a fixed order: load the typeface, read the
 * arguments, build the network service, view model and paging adapter, then apply theme colours.
 * Two coroutines bound to the view lifecycle run after that. One feeds the view model's paging
 * stream into the adapter. The other watches the adapter's load states to switch between the
 * progress bar, the list and the empty message. Colour and drawable helpers are created lazily and
 * shared by the theming and adapter code.
 */
package com.melvolio.boyan

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvolio.boyan.adapters.LectureAdapterPaging
import com.melvolio.boyan.adapters.LectureParams
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.salattime.databinding.FragmentLectureListBinding
import com.melvolio.paging.FooterView
import com.melvolio.paging.network.WebRequest
import com.melvolio.paging.view_model.AllViewModel
import com.melvolio.paging.view_model.ViewModelFactory
import com.utils.initRecyclerViewFastScroller
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class LectureListFragment : Fragment() {
    /**
     * Reassigned on every doMySearch call; the swipe-refresh listener and footer retry act on
     * whichever instance is current.
     */
    internal lateinit var lectureAdapterPaging: LectureAdapterPaging

    private lateinit var activity: AppCompatActivity
    private lateinit var binding: FragmentLectureListBinding
    private lateinit var viewModel: AllViewModel
    /**
     * These three helpers stay null until their getters first run, so read them through
     * getColorUtils, getColorModel and getDrawableUtils.
     */
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    private var drawableUtils: DrawableUtils? = null
    private var banglaTypeface: Typeface? = null

    /**
     * Filled from the arguments bundle in setArguments; keys that are absent leave these defaults
     * in place.
     */
    private var title: String? = null
    private var speakerId: String? = null
    private var featuredLectureId: String? = null
    private var showLatestLectures: Boolean = false
    /**
     * An empty query means no text filter is applied.
     */
    private var searchQuery: String = ""
    private lateinit var webRequest: WebRequest


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the host is not an AppCompatActivity; the activity is kept for asset,
        // theme and adapter use once the view exists.
        activity = requireActivity() as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLectureListBinding.inflate(requireActivity().layoutInflater, container, false)
        // Must run before loadAPI, because the adapter params dereference banglaTypeface with a
        // non-null assertion.
        init();
        // Must also precede loadAPI, since the view model factory reads speakerId,
        // showLatestLectures and searchQuery.
        setArguments()

        var data = binding;
        // The lambda reads lectureAdapterPaging when a refresh happens, not when the listener is
        // set, so it follows the latest adapter.
        binding.swipeRefreshLayout.setOnRefreshListener {
            lectureAdapterPaging.refresh()
        }
        loadAPI(data,searchQuery)

        loadTheme(data);
        return binding.root;

    }

    private fun init() {

        banglaTypeface = Typeface.createFromAsset(activity.getAssets(), com.melvolio.book_module.utility.Constants.FONT_LOCALIZED);
    }

    private fun setArguments() {
        val bundle = arguments;
        bundle?.let {
            if (it.containsKey("title"))
                title = it.getString("title")
            if (it.containsKey("speaker_id"))
                speakerId = it.getString("speaker_id")
            if (it.containsKey("featured_lecture_id"))
                featuredLectureId = it.getString("featured_lecture_id")
            if (it.containsKey( "show_latest_lectures" ))
                showLatestLectures = bundle.getBoolean( "show_latest_lectures"  ,false)
            if (it.containsKey("search_query"))
                searchQuery = it.getString("search_query", "")

            Log.d("LECTURE", "title: $title");
            Log.d("LECTURE", "speakerId: $speakerId");
            Log.d("LECTURE", "featuredLectureId: $featuredLectureId");
        }


    }



    private fun loadTheme(binding: FragmentLectureListBinding) {
        val statusNavigation = StatusNavigation(activity);
        statusNavigation.setStatusNavigationColor(null, null);

        val colorModel = getColorModel();
        val drawableUtils = getDrawableUtils();

        binding.swipeRefreshLayout.setBackgroundColor(colorModel.backgroundColorInt);
        initRecyclerViewFastScroller(binding.rvLecture, activity, getColorModel());
        binding.progressBar.indeterminateDrawable?.setColorFilter(
            PorterDuffColorFilter(
                colorModel.backgroundColorfulTitleColorInt,
                PorterDuff.Mode.MULTIPLY
            )
        );
        binding.tvNotFound.setTextColor(colorModel.backgroundTitleColorLightInt);
        binding.tvNotFound.text = "\u0995\u09cb\u09a8 \u09ac\u09df\u09be\u09a8 \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf"
    }

    /**
     * A null or blank query, such as "  ", collapses to an empty string, so both branches reach
     * doMySearch.
     */
    private fun loadAPI(
        binding: FragmentLectureListBinding,
        query: String? = null
    ) {
        if(!query.isNullOrBlank()) {
            doMySearch(binding, query)
            return
        }

        doMySearch(binding, "")

    }

    private fun doMySearch(
        binding: FragmentLectureListBinding,
        query: String
    ){


        webRequest = NetworkClient.createService(NetworkClient.getClientWithCacheWithoutAuth(), WebRequest::class.java,"https://api.lectures.example/quran-hadith/api/");
        // ViewModelProvider only uses the factory when no AllViewModel exists yet for this
        // fragment, so a recreated view keeps the params the model was first built with.
        viewModel = ViewModelProvider(this, ViewModelFactory( lectureAPIParams = LectureAPIParams(webRequest,speakerId,query,showLatestLectures)))
            .get(AllViewModel::class.java)

        lectureAdapterPaging = LectureAdapterPaging( LectureParams(
            activity,
            showLatestLectures= showLatestLectures,
            banglaTypeface= banglaTypeface!!,
            isDarkTheme= isDarkTheme(),
            colorModel= getColorModel(),
            drawableUtils= getDrawableUtils()
        ))

        binding.rvLecture.apply {
            layoutManager = LinearLayoutManager(this.context);
            setHasFixedSize(true);
            // withLoadStateFooter wraps the adapter in a ConcatAdapter, so the RecyclerView's
            // adapter is not lectureAdapterPaging itself; the footer's retry calls the paging
            // adapter's retry.
            adapter = lectureAdapterPaging.withLoadStateFooter(
                footer = FooterView(activity, lectureAdapterPaging::retry)
            )
        }

        // Collection stops when the fragment's view is destroyed; collectLatest cancels an
        // unfinished submitData when a newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.lectureListData.collectLatest {
                lectureAdapterPaging.submitData(it)
                Log.e("llll", "Cl")
            }
        }

        // Toggle progress, list and empty message according to the paging load state
        viewLifecycleOwner.lifecycleScope.launch {
            lectureAdapterPaging.loadStateFlow.collectLatest { loadState ->

                if (loadState.refresh is LoadState.Loading) {
                    // The centre progress bar is skipped when the swipe spinner is already
                    // showing, so only one indicator appears.
                    if (!binding.swipeRefreshLayout.isRefreshing()) {
                        binding.progressBar.visibility = View.VISIBLE;
                    }

                } else {
                    // The empty-versus-list decision waits until loading has fully settled. For
                    // example, if the first page returns zero items and appending has reached its
                    // end, itemCount is 0 and the not-found message is shown.
                    if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached) {
                        binding.swipeRefreshLayout.isRefreshing = false;

                        if( lectureAdapterPaging.itemCount < 1){
                            notFoundTextVisible(binding)
                        }else{
                            itemFoundVisible(binding)
                        }


                    } else {
                        // Errors, or states with more pages still to append, only stop the
                        // indicators and leave the list and message visibility unchanged.
                        binding.swipeRefreshLayout.isRefreshing = false;
                        binding.progressBar.visibility = View.GONE;
                    }
                }
            }
        }
    }

     /**
      * Shows the message and hides both the progress bar and the list.
      */
     internal fun notFoundTextVisible(binding: FragmentLectureListBinding){
        binding.tvNotFound.visibility = View.VISIBLE;
        binding.progressBar.visibility = View.GONE;
        binding.rvLecture.visibility =  View.GONE;
    }

    /**
     * The inverse of notFoundTextVisible: it hides the message and progress bar and shows the
     * list.
     */
    internal fun itemFoundVisible(binding: FragmentLectureListBinding){
        binding.tvNotFound.visibility = View.GONE;
        binding.progressBar.visibility = View.GONE;
        binding.rvLecture.visibility =  View.VISIBLE;
    }




    /**
     * Creates the helper on first call and returns the cached instance afterwards; the two getters
     * below follow the same pattern.
     */
    private fun getColorUtils(): ColorUtils {

        if (colorUtils == null) {
            colorUtils = ColorUtils()
        }
        return colorUtils!!;
    }

    private fun getColorModel(): ColorModel {

        if (colorModel == null) {
            // Depends on activity, so it cannot be called before onCreate has assigned it.
            colorModel = getColorUtils().initColorModel(activity)
        }
        return colorModel!!
    }


    private fun getDrawableUtils(): DrawableUtils {

        if (drawableUtils == null) {
            drawableUtils = DrawableUtils()
        }
        return drawableUtils!!
    }

    /**
     * The theme counts as light when ColorUtils judges the background colour light; isDarkTheme is
     * its negation and is passed to the adapter.
     */
    private fun isLightTheme(): Boolean {
        return getColorUtils().willBeLight(getColorModel().backgroundColorInt);
    }

    private fun isDarkTheme(): Boolean {
        return !isLightTheme()
    }

}
