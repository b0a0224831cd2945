/*
 * Drives the star-audition screens by starting coroutines through LoadingViewModel.launch, calling
 * ApiService or UploadApi, and publishing results into SingleLiveData pairs: a private writable
 * field plus a public alias that observers read. In each handler an ApiResult.ApiError goes to
 * handlingApiExceptions, network and unknown errors toast the exception message, and a server
 * error toasts a fixed text, so failures mostly leave the fields untouched. Several flows chain
 * two requests: they fetch the contest list first, then fetch areas for its first contest, and
 * stop early when that list is empty or the first call fails. The region list is cached as JSON in
 * a preference and reused by later calls.
 */
package com.welvavan.android.star_auditions

import com.amap.api.maps2d.model.LatLng
import com.welvavan.android.entity.Contest
import com.welvavan.android.entity.ContestArea
import com.welvavan.android.entity.PostStarAuditions
import com.welvavan.android.entity.StarAuditionsHomeData
import com.welvavan.android.entity.StarAuditionsQA
import com.welvavan.android.entity.StarUserRanking
import com.welvavan.base.http.mode.BaseListResponse
import com.welvavan.base.http.mode.handlingApiExceptions
import com.welvavan.common.entity.NationwideArea
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.hjq.toast.Toaster
import app.api2.ApiService
import com.welvavan.android.star_auditions.ApiServiceHolder
import com.welvavan.android.star_auditions.ApiServiceInitializer
import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.log.Logger
import app.network.ApiResult
import preference.Preference
import upload.UploadApi
import app.util2.toFilePart as toPart
import app.util2.toRequestBody
import java.io.File

class StarAuditionsViewModel : LoadingViewModel() {

    /**
     * Sorted region list as JSON, written by loadAreas after its first successful fetch; while it
     * is empty loadAreas goes to the network, and once it holds text every later call is answered
     * from it, whatever id, level or cityName is passed.
     */
    private var mAreaListStr: String by Preference("ChoiceLocation_AreaListStr", "")
    /**
     * The holder is built on the first read of service, not at construction; internal, so other
     * code in the module can reach it.
     */
    internal val serviceLazy = lazy { ApiServiceHolder() }
    private val uploadServiceLazy = lazy { ApiServiceInitializer() }
    private val areaList = SingleLiveData<List<NationwideArea>>()

    val areaListLive: SingleLiveData<List<NationwideArea>> = areaList

    /**
     * Placeholder hints handed out in turn by loadQuestions; there are exactly four entries, which
     * is why loadQuestions takes the index modulo 4.
     */
    private val hintTexts: List<String> = mutableListOf(
        "请简单说明一下",
        "如: 乐器、歌曲原创、模仿、表演、舞蹈、戏曲等，技巧程度如何，得过何种荣誉",
        "想抓住这次机会证明自己是最棒的~~",
        "周杰伦/五月天/林俊杰/刘德华..."
    )

    private val uploadService: UploadApi
        get() = uploadServiceLazy.value

    internal val service: ApiService
        get() = serviceLazy.value


    private val qaList = SingleLiveData<List<StarAuditionsQA>>()

    val qaListLive: SingleLiveData<List<StarAuditionsQA>> = qaList

    internal val postResult = SingleLiveData<PostStarAuditions>()

    val postResultLive: SingleLiveData<PostStarAuditions> = postResult


    /**
     * Besides any other writer, this field receives the string data returned by
     * uploadPersonalPhoto.
     */
    private val selectedContestId = SingleLiveData<String>()

    val selectedContestIdLive: SingleLiveData<String> = selectedContestId

    private val selectedAreaId = SingleLiveData<String>()

    val selectedAreaIdLive: SingleLiveData<String> = selectedAreaId

    private val selectedLevel = SingleLiveData<String>()

    val selectedLevelLive: SingleLiveData<String> = selectedLevel

    private val searchKeyword = SingleLiveData<String>()

    val searchKeywordLive: SingleLiveData<String> = searchKeyword


    private val isLoading = SingleLiveData<String>()

    val isLoadingLive: SingleLiveData<String> = isLoading

    /**
     * Internal, so code elsewhere in the module can set it; isSubmittingLive exposes the same
     * object.
     */
    internal val isSubmitting = SingleLiveData<Boolean>()

    val isSubmittingLive: SingleLiveData<Boolean> = isSubmitting

    private val errorMessage = SingleLiveData<String>()

    val errorMessageLive: SingleLiveData<String> = errorMessage

    private val isEditing = SingleLiveData<Boolean>()

    val isEditingLive: SingleLiveData<Boolean> = isEditing

    private val contestArea = SingleLiveData<ContestArea>()

    val contestAreaLive: SingleLiveData<ContestArea> = contestArea


    /**
     * Passes this view model to fetchContest, which runs inside the launched coroutine.
     */
    fun loadContest(contestId: String) = launch {
        fetchContest(contestId, this@StarAuditionsViewModel)
    }

    fun loadArea(areaId: String) = launch {
        // On success the area's data is published to contestAreaLive; the four failure branches
        // only report and publish nothing.
        when (val result = service.getContestAreaById(areaId)) {
            is ApiResult.Success -> contestArea.setValue(result.body.data)
            is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
            is ApiResult.NetworkError -> Toaster.show(result.error.message)
            is ApiResult.ServerError -> Toaster.show("网络异常")
            is ApiResult.UnknownError -> Toaster.show(result.error.message)
        }
    }

    fun loadContestArea(contestId: String, areaId: String) = launch {
        fetchArea(contestId, areaId, this@StarAuditionsViewModel)
    }

    /**
     * Picks the first contest, then asks for that contest's areas with the given coordinates and
     * publishes the first area returned.
     */
    fun loadNearestArea(latLng: LatLng) = launch {

        // 加载赛事列表
        val json = JsonObject()
        // One request for page 1 with up to 100 contests; contests past the hundredth are never
        // seen here.
        json.addProperty("pageNo", 1)
        json.addProperty("pageSize", 100)
        val body = json.toRequestBody()
        val contest = when (val result = service.getContestList(body)) {
            is ApiResult.Success -> {
                // An empty list yields null, which is still published to selectedContestLive
                // before the flow stops at the elvis return below; each error branch also yields
                // null and stops the same way.
                result.body.data.getOrNull(0).also { selectedContest.setValue(it) }
            }

            is ApiResult.ApiError -> {
                handlingApiExceptions(result.code, result.message)
                null
            }

            is ApiResult.NetworkError -> {
                Toaster.show(result.error.message)
                null
            }

            is ApiResult.ServerError -> {
                Toaster.show("网络异常")
                null
            }

            is ApiResult.UnknownError -> {
                Toaster.show(result.error.message)
                null
            }
        } ?: return@launch

        val jsonBody = JsonObject()
        jsonBody.addProperty("contestId", contest.id)
        // Latitude and longitude are sent as decimal strings, not JSON numbers.
        jsonBody.addProperty("lat", latLng.latitude.toString())
        jsonBody.addProperty("lng", latLng.longitude.toString())
        val requestBody = jsonBody.toRequestBody()
        // selectedArea gets the first area, or null when the server returns an empty list.
        when (val result = service.getContestAreaByContestId(requestBody)) {
            is ApiResult.Success -> selectedArea.setValue(result.body.data.getOrNull(0))
            is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
            is ApiResult.NetworkError -> Toaster.show(result.error.message)
            is ApiResult.ServerError -> Toaster.show("网络异常")
            is ApiResult.UnknownError -> Toaster.show(result.error.message)
        }
    }

    fun loadDetail(id: String) {

        // An empty id sends no request and leaves registerStatusLive as it was.
        if (id.isEmpty()) return
        launch(false, true) { fetchUserStatus(id, this@StarAuditionsViewModel) }
    }


    /**
     * When the caller omits them, level is 3 and searchName is null; all arguments go unchanged to
     * fetchPagedCandidates.
     */
    fun loadRanking(
        pageNo: Int,
        pageSize: Int,
        contestId: String,
        areaId: String,
        level: Int = 3,
        searchName: String? = null
    ) = launch {
        fetchPagedCandidates(
            pageNo, pageSize, contestId, areaId, level, searchName, this@StarAuditionsViewModel
        )
    }


    fun loadContestants(
        contestId: String,
        areaId: String,
        level: Int = 3
    ) = launch {
        fetchLevelList(contestId, areaId, level, this@StarAuditionsViewModel)
    }

    /**
     * The dialog text depends on post.id: a post with an empty id shows the submitting text, any
     * other id shows the modifying text.
     */
    fun submitPost(post: PostStarAuditions) = launch(
        true,
        showDialogMessage = if (post.id.isEmpty()) "提交中" else "修改中"
    ) { submitAudition(post, this@StarAuditionsViewModel) }

    fun vote(
        supperUserId: String, userId: String, contestId: String, areaId: String,
        supperType: Int, voteCount: Int = 0
    ) = launch(
        false, supperType == 3) { voteSubmitCoroutine(
            supperUserId, userId, contestId, areaId, supperType, voteCount
        )
    }

    /**
     * 上传个人照片
     */
    fun uploadPersonalPhoto(pic: File) {

        // The absolute path is logged before the upload starts, so it appears even if the upload
        // fails.
        Logger.log("vm", "上传个人照片-${pic.absolutePath}")
        launch(
            true, showDialogMessage = "上传个人照片"
        ) {
            // The string returned by the photo upload is published through selectedContestIdLive.
            when (val result = uploadService.uploadPhoto(pic.toPart())) {
                is ApiResult.Success -> selectedContestId.setValue(result.body.data)
                is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
                is ApiResult.NetworkError -> Toaster.show(result.error.message)
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> Toaster.show(result.error.message)
            }
        }
    }

    /**
     * 上传个人视频
     */
    fun uploadPersonalVideo(video: File) {

        Logger.log("vm", "上传个人短视频-${video.absolutePath}")
        launch(
            true, showDialogMessage = "上传视频"
        ) {
            // The string returned by the video upload is published through selectedLevelLive.
            when (val result = uploadService.uploadVideo(video.toPart())) {
                is ApiResult.Success -> selectedLevel.setValue(result.body.data)
                is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
                is ApiResult.NetworkError -> Toaster.show(result.error.message)
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> Toaster.show(result.error.message)
            }
        }

    }

    /**
     * 更新个人小视频
     */
    fun updatePersonalVideo(video: File) {
        Logger.log("vm", "更新个人短视频-${video.absolutePath}")
        launch(
            true, showDialogMessage = "上传视频"
        ) {
            // Same upload call as uploadPersonalVideo; only the target differs, the result going
            // to searchKeywordLive.
            when (val result = uploadService.uploadVideo(video.toPart())) {
                is ApiResult.Success -> searchKeyword.setValue(result.body.data)
                is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
                is ApiResult.NetworkError -> Toaster.show(result.error.message)
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> Toaster.show(result.error.message)
            }
        }

    }


    fun uploadCoverPhoto(pic: File) {
        launch(
            true, showDialogMessage = "上传个人照片"
        ) {
            // Same call as uploadPersonalPhoto, but the result goes to selectedAreaIdLive and
            // nothing is logged.
            when (val result = uploadService.uploadPhoto(pic.toPart())) {
                is ApiResult.Success -> selectedAreaId.setValue(result.body.data)
                is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
                is ApiResult.NetworkError -> Toaster.show(result.error.message)
                is ApiResult.ServerError -> Toaster.show("网络异常")
                is ApiResult.UnknownError -> Toaster.show(result.error.message)
            }
        }
    }


    /**
     * The defaults request the top level (id "0", level 1) with no city filter; launch is called
     * with true here, unlike the plain question and contest loaders.
     */
    fun loadAreas(
        id: String = "0", level: Int = 1,
        cityName: String = ""
    ) = launch(true) {

        // 有缓存时直接使用缓存的地区列表
        if (mAreaListStr.isNotEmpty()) {
            // The cached JSON is decoded with a TypeToken so Gson builds List<NationwideArea>
            // rather than a list of untyped maps.
            val gson = GsonBuilder().create()
            val type = gson.fromJson<List<NationwideArea>>(
                mAreaListStr,
                object : TypeToken<List<NationwideArea>>() {}.type
            )
            areaList.setValue(type)
            // Returning here skips the network entirely for this call.
            return@launch
        }
        when (val result = service.getArea(id, level, cityName)) {
            is ApiResult.Success -> {
                // sorted() relies on NationwideArea being Comparable; the sorted copy is what gets
                // cached and published.
                val data = result.body.data.sorted()
                // Checked again because another loadAreas coroutine may have filled the cache
                // while this request was in flight; the first writer wins.
                if (mAreaListStr.isEmpty()) {
                    val gson = GsonBuilder().create()
                    mAreaListStr = gson.toJson(data)
                }

                areaList.setValue(data)
            }

            is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
            is ApiResult.NetworkError -> Toaster.show(result.error.message)
            is ApiResult.ServerError -> Toaster.show("网络异常")
            is ApiResult.UnknownError -> Toaster.show(result.error.message)
        }
    }

    fun loadQuestions() = launch {
        when (val result = service.getQuestions()) {
            is ApiResult.Success -> {
                // 问题按顺序轮流配上提示文字
                val list = ArrayList<StarAuditionsQA>()
                // Each question gets hintTexts[index % 4] and an empty answer, e.g. the sixth
                // question (index 5) gets the second hint; an empty question list publishes an
                // empty list.
                result.body.data.forEachIndexed { index, question ->
                    list.add(StarAuditionsQA(question, hintTexts[index % 4], ""))
                }
                qaList.setValue(list)
            }

            is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
            is ApiResult.NetworkError -> Toaster.show(result.error.message)
            is ApiResult.ServerError -> Toaster.show("网络异常")
            is ApiResult.UnknownError -> Toaster.show(result.error.message)
        }
    }

    /**
     * Nullable so the loaders can publish null when no contest is available.
     */
    private val contestAreaList = SingleLiveData<List<ContestArea>?>()
    val contestAreaListLive: SingleLiveData<List<ContestArea>?> = contestAreaList

    /**
     * 加载赛事列表，并取第一个赛事的赛区列表
     */
    fun loadContestAreas() = launch {

        // 加载赛事列表
        val json = JsonObject()
        json.addProperty("pageNo", 1)
        json.addProperty("pageSize", 100)
        val body = json.toRequestBody()
        // Same first-page request as loadNearestArea, but the whole contest list is also published
        // to contestListLive.
        val contest = when (val result = service.getContestList(body)) {
            is ApiResult.Success -> {
                contestList.setValue(result.body.data)
                result.body.data.getOrNull(0)
            }

            is ApiResult.ApiError -> {
                handlingApiExceptions(result.code, result.message)
                null
            }

            is ApiResult.NetworkError -> {
                Toaster.show(result.error.message)
                null
            }

            is ApiResult.ServerError -> {
                Toaster.show("网络异常")
                null
            }

            is ApiResult.UnknownError -> {
                Toaster.show(result.error.message)
                null
            }
        } ?: return@launch contestAreaList.setValue(null)

        // 加载赛区详情列表
        val areaBody = JsonObject()
        areaBody.addProperty("contestId", contest.id)
        // Only contestId is sent here, with no coordinates; a failure in this step leaves
        // contestAreaListLive unchanged.
        when (val result = service.getContestAreaByContestId(areaBody.toRequestBody())) {
            is ApiResult.Success -> contestAreaList.setValue(result.body.data)
            is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
            is ApiResult.NetworkError -> Toaster.show(result.error.message)
            is ApiResult.ServerError -> Toaster.show("网络异常")
            is ApiResult.UnknownError -> Toaster.show(result.error.message)
        }
    }

    /**
     * Written by both loadContestAreas and loadContestDetail, whichever finishes last.
     */
    private val contestList = SingleLiveData<List<Contest>?>()
    val contestListLive: SingleLiveData<List<Contest>?> = contestList


    /**
     * Set only by loadNearestArea's second request; null means the contest had no areas.
     */
    private val selectedArea = SingleLiveData<ContestArea?>()
    val selectedAreaLive: SingleLiveData<ContestArea?> = selectedArea

    /**
     * Set by loadNearestArea from the first contest in the list, or null when the list is empty.
     */
    private val selectedContest = SingleLiveData<Contest?>()
    val selectedContestLive: SingleLiveData<Contest?> = selectedContest

    /**
     * 加载赛事列表，并按第一个赛事的 id 加载赛区列表
     */
    fun loadContestDetail() = launch {

        // 加载赛事列表
        val json = JsonObject()
        json.addProperty("pageNo", 1)
        json.addProperty("pageSize", 100)
        val body = json.toRequestBody()
        // Same contest step as loadContestAreas, including publishing null to contestAreaListLive
        // on failure or an empty list; only the area request differs.
        val contest = when (val result = service.getContestList(body)) {
            is ApiResult.Success -> {
                contestList.setValue(result.body.data)
                result.body.data.getOrNull(0)
            }

            is ApiResult.ApiError -> {
                handlingApiExceptions(result.code, result.message)
                null
            }

            is ApiResult.NetworkError -> {
                Toaster.show(result.error.message)
                null
            }

            is ApiResult.ServerError -> {
                Toaster.show("网络异常")
                null
            }

            is ApiResult.UnknownError -> {
                Toaster.show(result.error.message)
                null
            }
        } ?: return@launch contestAreaList.setValue(null)
        // 加载赛区详情列表
        when (val result = service.getContestAreaList(contest.id)) {
            is ApiResult.Success -> {
                // Areas here come from getContestAreaList, keyed by contest id, instead of a JSON
                // body.
                contestAreaList.setValue(result.body.data)
            }

            is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
            is ApiResult.NetworkError -> Toaster.show(result.error.message)
            is ApiResult.ServerError -> Toaster.show("网络异常")
            is ApiResult.UnknownError -> Toaster.show(result.error.message)
        }
    }


    private val rankingList = SingleLiveData<List<StarUserRanking>>()
    val rankingListLive: SingleLiveData<List<StarUserRanking>> = rankingList

    /**
     * Holds one page's data wrapper as a whole, so observers can read the list together with
     * whatever paging fields BaseListResponse.Data carries.
     */
    private val rankingPage = SingleLiveData<BaseListResponse.Data<List<StarUserRanking>>?>()
    val rankingPageLive: SingleLiveData<BaseListResponse.Data<List<StarUserRanking>>?> = rankingPage

    private val homeData = SingleLiveData<StarAuditionsHomeData>()
    val homeDataLive: SingleLiveData<StarAuditionsHomeData> = homeData

    /**
     * The user's registration loaded by loadDetail; null when there is none or the load failed.
     */
    val registerStatusLive = SingleLiveData<PostStarAuditions?>()

}
