/*
 * Loads the user's stored favorites, looks up their catalog content, and keeps the joined, sorted
 * result in favoriteHistories. loadApi cancels running work and resets the list, then loadBySearch
 * reads a page of favorites, splits it into chunks and runs one content search per chunk on the io
 * scheduler. Each search result is joined with the favorites by content id and appended to the
 * list. Once all searches end, the list is sorted on the UI scheduler and the caller's callback
 * runs. The disposables bag holds both subscriptions of a load and is cleared on reload and in
 * onCleared, while updateFavorite refreshes or deletes a single stored favorite.
 */
package jp.co.syvovio.movieplayer.feature.catalog.user.history

import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository
import jp.co.syvovio.movieplayer.data.repository.FavoriteRepository
import jp.co.syvovio.movieplayer.extension.parseDate
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.Favorite
import jp.co.syvovio.movieplayer.model.FavoriteHistory
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.model.catalogs.request.CatalogsSearchContentsRequest
import jp.co.syvovio.movieplayer.model.error.TFError
import timber.log.Timber
import javax.inject.Inject

/**
 * The primary constructor takes the error and progress sinks and the disposable bag, so they can
 * be supplied from outside; error and progress expose these sinks unchanged.
 */
class FavoriteViewModel(
    internal val catalogsRepository: CatalogsRepository,
    internal val favoriteRepository: FavoriteRepository,
    internal val schedulerProvider: SchedulerProvider,
    private val errorSink: MutableLiveData<TFError>,
    private val progressSink: MutableLiveData<Boolean>,
    private val disposables: CompositeDisposable
) : MyListPageViewModel<FavoriteHistory>() {


    /**
     * The injected constructor creates fresh sinks, with progress starting at false, and an empty
     * bag.
     */
    @Inject
    constructor(
        catalogsRepository: CatalogsRepository,
        favoriteRepository: FavoriteRepository,
        schedulerProvider: SchedulerProvider
    ) : this(
        catalogsRepository,
        favoriteRepository,
        schedulerProvider,
        MutableLiveData(),
        MutableLiveData(false),
        CompositeDisposable()
    )

    override fun onCleared() {
        Timber.d("[onCleared]")
        // Cancels any load that is still running before the base class is cleared.
        disposables.clear()
        super.onCleared()
    }

    override val error: MutableLiveData<TFError>
        get() = errorSink

    override val progress: MutableLiveData<Boolean>
        get() = progressSink

    /**
     * loadApi and every sort replace this list rather than clearing it, so a reference taken
     * earlier keeps the old list.
     */
    var favoriteHistories: MutableList<FavoriteHistory> = mutableListOf()


    /**
     * The limit equals the number of favorites, so every match fits on page 1. The single OR
     * filter matches content whose content_id is any of the favorite ids; for example, ids [a, b]
     * request content a or content b.
     */
    internal fun makeRequest(resumeList: List<Favorite>): CatalogsSearchContentsRequest {
        Timber.d("[makeRequest]");
        return CatalogsSearchContentsRequest(
            page = 1,
            limit = resumeList.size,
            filterList = listOf(CatalogsSearchContentsRequest.OrKeyValueFilter(
                key = "content_id",
                value = resumeList.map { favorite ->
                    favorite.id
                }
            ))
        )
    }


    /**
     * Returns nothing; favorites are loaded through loadApi into favoriteHistories.
     */
    override fun load(position: Int, count: Int): Single<List<FavoriteHistory>> {
        Timber.d("[load]")
        return Single.just(emptyList<FavoriteHistory>())
    }

    /**
     * [onLoaded] runs on the UI thread once the searches have ended and the list is sorted; with no
     * favourites stored there is no search, and it runs with the list empty.
     */
    fun loadApi(onLoaded: () -> Unit = {}) {
        Timber.d("[loadApi]")
        // Clearing first disposes a previous load, so its searches cannot append into the new
        // list.
        disposables.clear()
        favoriteHistories = mutableListOf()
        // Reads favorites starting at position 0, with a count of 12.
        loadBySearch(0,12, onLoaded)
    }

    private fun loadBySearch(position: Int, count: Int, onLoaded: () -> Unit) {
        Timber.d("[loadBySearch] ${position} ${count}")
        // The outer chain returns as soon as the chunk searches are started. Their results arrive
        // through a separate inner subscription, which is also added to disposables.
        favoriteRepository.getFavoriteList(position, count)
            .flatMap { list ->
                if(list.isEmpty()){
                    Timber.d("[loadBySearch] list.isEmpty")
                    Single.just(emptyList<Favorite>()).observeOn(schedulerProvider.ui).doOnSuccess { onLoaded() }
                }else{
                    Timber.d("[loadBySearch] list=${list.size}")
                    // Each request carries at most 20 ids; 45 favorites give chunks of 20, 20 and
                    // 5, while 12 favorites give one chunk of 12.
                    val chunkedList = list.chunked(20)
                    // The chunk searches run concurrently and append in completion order, not
                    // chunk order; the sort in doOnEvent restores a fixed order.
                    Observable.range(0,chunkedList.size)
                        .flatMapSingle { i ->
                            val request = makeRequest(chunkedList[i])
                            catalogsRepository.searchContents(request)
                                .map {
                                    Timber.d("[loadBySearch]お気に入りデータ分割ロード完了");
                                    // Each result is joined against the whole favorite list, not
                                    // just the chunk, but this still yields only the favorites
                                    // whose content came back in this search.
                                    favoriteHistories.addAll(joinToHistoryList(list,it.contents))
                                }
                                .subscribeOn(schedulerProvider.io)
                        }.toList()
                        .observeOn(schedulerProvider.ui)
                        .doOnEvent { _, _ ->
                            Timber.d("[loadBySearch]お気に入りデータ全ロード完了");
                            // doOnEvent fires on error as well as on success, so the list is
                            // sorted and onLoaded runs even when a search fails, using whatever
                            // results had arrived.
                            sortFavoriteHistories()
                            onLoaded()
                        }.subscribe({

                        },{
                            Timber.d("[loadBySearch]onError: ${it}");
                        }).addTo(disposables)
                    Single.just(list)
                }
            }
            .subscribeOn(schedulerProvider.io)
            .subscribeBy (
                onError = { Timber.e(it) },
                onSuccess = { }
            ).addTo(disposables)
    }


    internal fun joinToHistoryList(favoriteList: List<Favorite>, contentList: List<EpisodeData>): List<FavoriteHistory> {
        Timber.d("[joinToHistoryList]")
        if (favoriteList.isEmpty()) {
            return emptyList()
        }
        if (contentList.isEmpty()) {
            return emptyList()
        }
        // When several contents share a contentId, the last one wins.
        val contentsById = contentList.associateBy { it.contentId }
        // Keeps the order of favoriteList and drops favorites that have no matching content;
        // favorites [A, B, C] with contents [C, A] give [A, C].
        return favoriteList.mapNotNull { favorite ->
            contentsById[favorite.id]?.let {
                FavoriteHistory(it, favorite)
            }
        }
    }

    private fun sortFavoriteHistories(){
        Timber.d("[sortFavoriteHistories] favoriteHistoriesSize:${favoriteHistories.size} ")
        if(favoriteHistories.isEmpty()) return
        // Sorts by newest latest episode start date first, then by higher priority, then by later
        // playableTimeStart. A null key counts as lowest, so it sorts last.
        favoriteHistories = favoriteHistories.sortedWith(

                compareByDescending<FavoriteHistory> { it.content.custom_data?.latest_episode_start_date?.parseDate("yyyy-MM-dd'T'HH:mm:ssXXX")?.time } // 降順
                .thenByDescending<FavoriteHistory> { it.content.custom_data?.priority } // 降順
                .thenByDescending<FavoriteHistory> { it.content.playableTimeStart?.time } // 降順
        ).toMutableList()
    }



    fun updateFavorite(programId: String, isFavorite: Boolean) {
        Timber.d("[updateFavorite] programId:${programId} isFavorite:${isFavorite}")
        // Errors from the lookup or from either branch reach onError and are only logged.
        favoriteRepository.getFavoriteById(programId)
            .flatMapCompletable { favorite ->
                if (isFavorite) {
                    // Re-marking a favorite only refreshes timestamp.
                    favoriteRepository.updateFavoriteCompletable(favorite.copy(timestamp = System.currentTimeMillis()))
                } else {
                    favoriteRepository.deleteFavorite(favorite)
                }
            }
            .subscribeBy(
                onComplete = { Timber.d("お気に入り更新完了") },
                onError = { Timber.e(it, "お気に入り更新失敗") }
            )
        // キャンセルなし
    }

}
