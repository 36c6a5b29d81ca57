/*
 * Builds the user's playback history page. It fetches a page of resume entries, searches the
 * catalog for their contents by ID, and pairs each unfinished resume with its content. load
 * returns the page as a Single, so the caller subscribes to it. The error and progress sinks are
 * only exposed through overrides here, and disposables is cleared in onCleared.
 */
package jp.co.syvovio.movieplayer.feature.catalog.user.history

import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository
import jp.co.syvovio.movieplayer.data.repository.UserStatsRepository
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.UserPlaybackHistory
import jp.co.syvovio.movieplayer.model.UserPlaybackResume
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.model.catalogs.request.CatalogsSearchContentsRequest
import jp.co.syvovio.movieplayer.model.error.TFError
import timber.log.Timber

class CatalogUserHistoryViewModel(
    private val catalogsRepository: CatalogsRepository,
    private val userStatsRepository: UserStatsRepository,
    private val schedulerProvider: SchedulerProvider,
    private val errorSink: MutableLiveData<TFError>,
    private val progressSink: MutableLiveData<Boolean>,
    private val disposables: CompositeDisposable
) : MyListPageViewModel<UserPlaybackHistory>() {
    /**
     * Dagger uses this constructor, with no error yet and progress starting at false.
     */
    @Inject
    constructor(
        catalogsRepository: CatalogsRepository,
        userStatsRepository: UserStatsRepository,
        schedulerProvider: SchedulerProvider
    ) : this(
        catalogsRepository,
        userStatsRepository,
        schedulerProvider,
        MutableLiveData(),
        MutableLiveData(false),
        CompositeDisposable()
    )

	override fun onCleared() {
		Timber.d("[onCleared]")
		disposables.clear()
		super.onCleared()
	}

	override val error: MutableLiveData<TFError> get() = errorSink
    override val progress: MutableLiveData<Boolean> get() = progressSink

    private fun makeRequest(resumeList: List<UserPlaybackResume>): CatalogsSearchContentsRequest {
        Timber.d("[makeRequest]")
        // One OR filter over all resume refIds lets a single search fetch every referenced
        // content.
        val filter = CatalogsSearchContentsRequest.OrKeyValueFilter("content_id", resumeList.map { it.refId })
        // With three resumes, the request is built as (1, 3, null, [filter], null).
        return CatalogsSearchContentsRequest(
            1,
            resumeList.size,
            null,
            listOf(filter),
            null
        )
    }

    override fun load(position: Int, count: Int): Single<List<UserPlaybackHistory>> {
        Timber.d("[load]")
        return loadBySearch(position, count)
    }

    private fun loadBySearch(position: Int, count: Int): Single<List<UserPlaybackHistory>> {
        Timber.d("[loadBySearch]")
        // position and count are passed straight to the resume-list fetch.
        return userStatsRepository.getUserPlaybackResumeList(position, count)
            .flatMap { resumeList ->
                if (resumeList.isEmpty()) {
                    // An empty resume page returns an empty list without running a search.
                    return@flatMap Single.just(listOf<UserPlaybackHistory>())
                }
                val req = makeRequest(resumeList)
                // The search results are joined back onto the resume list, and the size of the
                // joined list is logged.
                catalogsRepository.searchContents(req)
                    .map { joinToHistoryList(resumeList, it.contents) }
                    .doOnSuccess { Timber.d("視聴中データロード完了 ${it.size}") }
            }
    }

    fun joinToHistoryList(
        resumeList: List<UserPlaybackResume>,
        contentList: List<EpisodeData>
    ): List<UserPlaybackHistory> {
        Timber.d("[joinToHistoryList]")
        if (resumeList.isEmpty()) {
            return listOf()
        }
        if (contentList.isEmpty()) {
            return listOf()
        }

        val list: MutableList<UserPlaybackHistory> = ArrayList(resumeList.size)
        // If contents share a contentId, associateBy keeps the last one.
        val contents = contentList.associateBy {
            it.contentId
        }
        // Output order follows resumeList. Finished resumes are skipped, and so are resumes with
        // no matching content. Example: A unfinished with content, B finished, C unfinished with
        // no content gives [A].
        resumeList.forEach { resume ->
            if (!resume.isFinished()) {
                val content = contents[resume.refId]
                content?.let {
                    list.add(UserPlaybackHistory(content, resume))
                }
            }
        }

        return list
    }
}
