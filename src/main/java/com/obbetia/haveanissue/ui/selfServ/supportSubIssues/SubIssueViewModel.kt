/*
 * Backs the self-serve sub-issue screen: it loads the sub-issue details and solutions for the
 * issue id in selfServeUserData, taking them from the local database when a stored row exists and
 * otherwise fetching them from SelfServRepo and storing them, then publishes them through
 * subIssueFlow and solutionList. The list load and both feedback submissions report loading,
 * success and error through the one issueCategory LiveData, so the screen watches a single status
 * stream. Thumbs-down reasons in optionsList and the typed otherFeedBack drive enableSubmitButton
 * and form the submitted payload. selfServeUserData must be set before any load, feedback or
 * analytics call, because missing ids fall back to -1 and missing names become the text "null".
 * Solution videos can be downloaded into an app-specific external files folder and found there
 * again by name.
 */
package com.obbetia.haveanissue.ui.selfServ.supportSubIssues

import dagger.hilt.android.lifecycle.HiltViewModel
import android.app.Application
import android.content.Context
import android.os.Environment
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.SelfServeFeedbackResponse
import com.obbetia.common.datastore.models.SelfServeFeedbackThumbsDown
import com.obbetia.common.datastore.models.SelfServeFeedbackThumbsUp
import com.obbetia.common.datastore.models.SelfServeSubIssues
import com.obbetia.common.datastore.models.SelfServeUserData
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.firebase.analytics.logNonFatalErrorsCrashlytics
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.haveanissue.repository.SelfServeDBRepositoryImpl
import com.obbetia.haveanissue.roomdb.entity.Issues
import com.obbetia.haveanissue.roomdb.entity.SubIssues
import com.obbetia.haveanissue.roomdb.entity.SubIssuesSolution
import com.obbetia.haveanissue.utils.OnClick
import com.obbetia.haveanissue.utils.Resource
import com.obbetia.haveanissue.utils.getSubIssues
import com.obbetia.haveanissue.utils.getSubIssuesSolution
import com.obbetia.haveanissue.utils.getVideoDuration
import com.obbetia.haveanissue.utils.isEmptyString
import com.obbetia.networkutils.NetworkMonitor
import com.obbetia.networkutils.Result
import com.obbetia.repos.supportRepo.DownloadVideoRetroClient
import com.obbetia.repos.supportRepo.SelfServRepo
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

@HiltViewModel
class SubIssueViewModel @Inject constructor(
    @ApplicationInstance app: Application,
    private val remoteConfig: RemoteConfig,
    private val sessionManager: SessionManager,
    val networkHelper: NetworkMonitor,
    private val selfServRepo: SelfServRepo,
    internal val selfServeDBRepo: SelfServeDBRepositoryImpl,
) :
    AndroidViewModel(app) {
    /**
     * Receives view-level actions as string keys, such as opening or closing the thumbs-down
     * popup; while it is null those actions go nowhere.
     */
    var onClick: OnClick? = null
    /**
     * Starts as null so no position is emitted before the first tap; after that it holds the
     * expanded position or -1 after a collapse.
     */
    var listItemClick: MutableStateFlow<Int?> = MutableStateFlow(null)
    // expanded solution position
    var selectedPosition: Int = -1

    /**
     * Null until the first load; the load paths and updateVideoTime replace the whole list rather
     * than editing it in place.
     */
    var solutionList: MutableStateFlow<List<SubIssuesSolution>?> = MutableStateFlow(null)
    /**
     * Source of the issue, category and sub-category ids and names for every query, payload and
     * analytics event.
     */
    var selfServeUserData: SelfServeUserData? = null
    var subIssueFlow: MutableStateFlow<SubIssues?> = MutableStateFlow(SubIssues())

    var showSuccessFeedback: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * True only when both the feedback label and the additional directions text are non-empty, as
     * worked out by the two load paths.
     */
    var showBorderView: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * True when the sub-issue has a feedback label; set back to false after a thumbs-up or
     * thumbs-down submission is accepted.
     */
    var showFeedbackView: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Shared by the list load and both feedback calls, so a feedback result replaces the last load
     * state; every value posted here carries null data, and every error carries code 0.
     */
    var issueCategory: MutableLiveData<Resource<ArrayList<Issues>>> = MutableLiveData<Resource<ArrayList<Issues>>>()

    val issueCategoryResponse: LiveData<Resource<ArrayList<Issues>>>
        get() = issueCategory

    var feedbackThumbsDownDifferentIssue: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    var feedbackThumbsDownInstructionNotWork: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>(false)
    var feedbackThumbsDownHardToUnderStand: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    var feedbackThumbsDownOthers: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    /**
     * Recomputed by checkSubmitButtonStatus after each reason toggle and each change to the typed
     * text.
     */
    var enableSubmitButton: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    /**
     * Selected thumbs-down reasons in selection order, without duplicates; sent in the thumbs-down
     * payload and logged by getCustomParams.
     */
    var optionsList : MutableList<String> = mutableListOf()
    var otherFeedBack: String = ""
    var remoteWhatsappNumber : String = ""

    /**
     * Read once when the view model is created; the shown code never refreshes it afterwards.
     */
    init {
        remoteWhatsappNumber  = remoteConfig.supportWhatsapptNumbers
    }

    /**
     * Toggles expansion. Tapping a different row makes it the expanded one and logs an expand
     * event; tapping the expanded row again sets -1 and logs a collapse. Example: with
     * selectedPosition 2, tapping 2 gives -1, and tapping 4 then gives 4. The logged id and title
     * always come from the tapped row, even on a collapse.
     */
    fun onClickEvent(position: Int) {
        if(selectedPosition != position) {
            selectedPosition = position
            // If solutionList is null, id and title are logged as the text "null" through
            // toString.
            logSolutionClickEvent(solutionList.value?.get(position)?.id.toString(),
                solutionList.value?.get(position)?.title.toString(),
                "self_serv_solution_item_expand")
        } else{
            selectedPosition = -1
            logSolutionClickEvent(solutionList.value?.get(position)?.id.toString(),
                solutionList.value?.get(position)?.title.toString(),
                "self_serv_solution_item_collapsed")
        }
        // Published after either branch, so observers get the new position or -1.
        listItemClick.value = selectedPosition
    }

    /**
     * Cache-first load. A stored sub-issue row is shown together with its stored solutions.
     * Otherwise the network fetch runs when connected, and an error is posted when offline.
     */
    fun getSubIssuesList() {
        // Posted first so the screen shows progress; this method or the network callback later
        // replaces it with success or error.
        issueCategory.postValue(Resource.loading(null))
        try {
            // A null row means nothing is stored for this issue yet, which is what sends the load
            // to the network.
            val subIssuesDetails = selfServeDBRepo.getSubIssuesList(getIssueId())
            if(subIssuesDetails == null){
                if (networkHelper.isCurrentlyConnected()){
                    getSubIssuesAPICall()
                }else{
                    issueCategory.postValue(Resource.error("No internet connection", null, 0))
                }
            }else{
                val solutionList = selfServeDBRepo.getSolutionsByIssueId(getIssueId())
                subIssueFlow.value = subIssuesDetails
                this@SubIssueViewModel.solutionList.value = solutionList
                // Example: a label of "Rate this" with empty directions gives false, so the border
                // stays hidden while the feedback view below is still shown.
                setBorderVisibility(!subIssuesDetails.feedbackCollectionLabel.isEmptyString() && !subIssuesDetails.additionalDirectionsInfo.isEmptyString())
                setFeedbackViewVisibility(!subIssuesDetails.feedbackCollectionLabel.isEmptyString())
                // Success carries no data because the content itself travels through subIssueFlow
                // and solutionList.
                issueCategory.postValue(Resource.success(null))
                // Fills in missing video durations in the background after the stored list has
                // been published.
                updateVideoTime(solutionList)
            }
        } catch (e: Exception) {
            logNonFatalErrorsCrashlytics(e)
        }
    }

    /**
     * Collects the repository flow on the IO dispatcher. On success it converts the response into
     * database entities, stores them and publishes them exactly as the cached path does.
     */
    fun getSubIssuesAPICall(){
        viewModelScope.launch(Dispatchers.IO) {
            selfServRepo.getSolutionList(getIssueId().toString()).collect(object :
                FlowCollector<Result<SelfServeSubIssues>> {
                override suspend fun emit(result: Result<SelfServeSubIssues>) {
                    when (result) {
                        is Result.Success -> {
                            val data = result.data.data
                            val solutions = mutableListOf<SubIssuesSolution>()
                            // Solutions are numbered from 1 in response order, so three solutions
                            // get 1, 2 and 3, and each number is passed to getSubIssuesSolution.
                            var solutionCounter = 1
                            data.solution?.forEach { solution ->
                                solutions.add(solution.getSubIssuesSolution(getIssueId(), solutionCounter))
                                solutionCounter += 1
                            }
                            // Each optional section gives its text only when its show flag is
                            // exactly true; a hidden section or missing text becomes an empty
                            // string, and the visibility checks below test the label and
                            // directions strings.
                            val feedBackCollectionLabel = if(data.feedbackCollection?.show == true)data.feedbackCollection?.label ?: "" else ""
                            val additionalDirectionsInfo = if(data.additionalDirections?.show == true)data.additionalDirections?.info ?: "" else ""
                            val scheduleServiceLabel   = if(data.scheduleService?.show == true)data.scheduleService?.info ?: "" else ""
                            val subIssueDetails = data.getSubIssues(additionalDirectionsInfo ,feedBackCollectionLabel,scheduleServiceLabel, 1)
                            // Storage runs before publishing, but a storage failure is only
                            // logged, so the screen still shows the fetched data.
                            try {
                                selfServeDBRepo.saveSubIssueDetails(subIssueDetails)
                                selfServeDBRepo.saveSolutionList(solutions)
                            } catch (exception: Exception) {
                                logNonFatalErrorsCrashlytics(exception)
                            }

                            subIssueFlow.value = subIssueDetails
                            solutionList.value = solutions
                            setBorderVisibility(!subIssueDetails.feedbackCollectionLabel.isEmptyString() && !subIssueDetails.additionalDirectionsInfo.isEmptyString())
                            setFeedbackViewVisibility(!subIssueDetails.feedbackCollectionLabel.isEmptyString())
                            updateVideoTime(solutions)
                            issueCategory.postValue(Resource.success(null))
                        }
                        is Result.Error -> {
                            // Logs a failure analytics event, then hands the repository's error
                            // message to the screen.
                            logAnalyticEvent("self_server_issues_failure")
                            issueCategory.postValue(Resource.error(result.errorMessage, null, 0))
                        }
                        is Result.Loading -> {

                        }
                    }
                }
            })
        }
    }

    /**
     * For each solution that has a video but no stored duration, it computes the duration with
     * getVideoDuration and writes the solution back to the database. Solutions are changed in
     * place, and both callers have already placed this same list in solutionList, so those objects
     * pick up the durations.
     */
    internal fun updateVideoTime(subIssuesSolutionList : List<SubIssuesSolution>){
        viewModelScope.launch(Dispatchers.IO) {
            if(subIssuesSolutionList.isNotEmpty()){
                subIssuesSolutionList.forEach { solution->
                    if(!solution.video.isEmptyString() && solution.videoDuration.isEmptyString()){
                        solution.videoDuration = solution.video!!.getVideoDuration()
                        selfServeDBRepo.updateSolution(solution)
                    }
                }
            }
            // Assigned after the loop, for an empty list too, so the flow ends up holding the list
            // with its durations filled in.
            solutionList.value = subIssuesSolutionList
        }
    }

    fun thumbsUpOnClickEvent() {
        // Connectivity is checked before logging, so the good-feedback event is recorded only when
        // the request is actually sent.
        if (networkHelper.isCurrentlyConnected()){
            logSolutionScreenEvents("self_serv_feedback_good")
            thumbsUpOnEventApiCall()
        }else{
            issueCategory.postValue(Resource.error("No internet connection", null, 0))
        }
    }

    fun thumbsUpOnEventApiCall(){
        // The true flag marks positive feedback; any id missing from selfServeUserData is sent as
        // -1.
        val payload =  SelfServeFeedbackThumbsUp(true,getCategoryId(),getSubCategoryId(),getIssueId())

        viewModelScope.launch(Dispatchers.IO) {
            selfServRepo.submitFeedbackThumbsUp(payload).collect(object :
                FlowCollector<Result<SelfServeFeedbackResponse>> {
                override suspend fun emit(result: Result<SelfServeFeedbackResponse>) {
                    when (result) {
                        is Result.Success -> {
                            // Success is posted before the body flag is checked. A body with
                            // success false but with a message then replaces it with an error; a
                            // body without a message leaves success in place.
                            issueCategory.postValue(Resource.success(null))
                            if(result.data.success == true){
                                showSuccessFeedback.postValue(true)
                                setFeedbackViewVisibility(false)
                            }else{
                                result.data.message?.let {
                                    issueCategory.postValue(Resource.error(it, null, 0))
                                }
                            }
                        }
                        is Result.Error -> {
                            issueCategory.postValue(Resource.error(result.errorMessage, null, 0))
                        }
                        is Result.Loading -> {
                            // The repository's own loading signal is passed on to the shared
                            // status stream.
                            issueCategory.postValue(Resource.loading(null))
                        }
                    }
                }
            })
        }
    }

    /**
     * Only logs the event and asks onClick to open the popup; the reasons are submitted later by
     * thumbsDownApiCall.
     */
    fun thumbsDownOnClickEvent() {
        logSolutionScreenEvents("self_serv_feedback_bad_dialog")
        onClick?.onClickView("thumbs_down_open_popup")
    }

    fun scheduleServiceClickEvent(view: View) {
        onClick?.onClickView("schedule_service")
    }

    /**
     * Callers include IO collectors; postValue hands the write to the main thread.
     */
    internal fun setFeedbackViewVisibility(showFeedback : Boolean){
        viewModelScope.launch(Dispatchers.Main) {
            showFeedbackView.postValue(showFeedback)
        }
    }

    /**
     * setValue must run on the main thread, and IO collectors call this, so the write is
     * dispatched to Main.
     */
    internal fun setBorderVisibility(show : Boolean){
        viewModelScope.launch(Dispatchers.Main) {
            showBorderView.value = show
        }
    }

    /**
     * Adding a reason that is already present does nothing, and removing an absent reason does
     * nothing; the submit state is recomputed in every case.
     */
    fun addOptions(isAdd : Boolean, options : String){
        if(isAdd){
            if(!optionsList.contains(options)){
                optionsList.add(options)
            }
        }else{
            optionsList.remove(options)
        }
        checkSubmitButtonStatus()
    }

    private fun checkSubmitButtonStatus(){
        // "Others" on its own needs typed feedback before submitting
        if(optionsList.contains("Others")){
            // With Others plus any second reason the button is enabled whatever the text; with
            // Others alone it depends on otherFeedBack through isEmptyString.
            enableSubmitButton.value = if(optionsList.size > 1) true else !otherFeedBack.isEmptyString()
        }else{
            // Without Others, any single reason enables the button and an empty list disables it.
            enableSubmitButton.value = optionsList.size > 0
        }
    }

    /**
     * Sends the false flag, the three ids, the trimmed typed text and the selected reasons.
     * Connectivity is checked before the payload is built, and offline use posts an error instead.
     */
    fun thumbsDownApiCall(){
        if (networkHelper.isCurrentlyConnected()) {
            val payload = SelfServeFeedbackThumbsDown(false,getCategoryId(),getSubCategoryId(),getIssueId(),otherFeedBack,optionsList)

            viewModelScope.launch(Dispatchers.IO) {
                selfServRepo.submitFeedbackThumbsDown(payload).collect(object :
                    FlowCollector<Result<SelfServeFeedbackResponse>> {
                    override suspend fun emit(result: Result<SelfServeFeedbackResponse>) {
                        when (result) {
                            is Result.Success -> {
                                // On acceptance it shows the success message, hides the feedback
                                // view, asks onClick to close the popup, and finally posts
                                // success.
                                if (result.data.success == true) {
                                    showSuccessFeedback.postValue(true)
                                    setFeedbackViewVisibility(false)
                                    onClick?.onClickView("thumbs_down_popup_closw")
                                    issueCategory.postValue(Resource.success(null))
                                } else {
                                    result.data.message?.let {
                                        issueCategory.postValue(Resource.error(it, null, 0))
                                    }
                                }
                            }
                            is Result.Error -> {
                                issueCategory.postValue(Resource.error(result.errorMessage, null, 0))
                            }
                            is Result.Loading -> {
                                issueCategory.postValue(Resource.loading(null))
                            }
                        }
                    }
                })
            }
        }else{
            issueCategory.postValue(Resource.error("No internet connection", null, 0))
        }
    }

    fun otherTextWatcher(feedback: CharSequence){
        // Trimmed, so leading and trailing spaces are neither sent nor counted when deciding
        // whether submit is enabled.
        otherFeedBack = feedback.toString().trim()
        checkSubmitButtonStatus()
    }

    /**
     * Each id getter returns -1 when selfServeUserData is null.
     */
    fun getSubCategoryId() = selfServeUserData?.subCategoryId ?: -1

    fun getCategoryId() = selfServeUserData?.categoryId ?: -1

    fun getIssueId(): Int = selfServeUserData?.issueId ?: -1

    /**
     * Carries only the solution id and name, unlike the screen events, which carry the issue and
     * category fields.
     */
    fun logSolutionClickEvent(id: String, name: String, tag: String) {
        val params: MutableMap<String, Any> = HashMap<String, Any>()
        params["solution_id"] = id
        params["solution_name"] = name

        logAnalyticEvent(tag, customParam = params)
    }

    /**
     * The tag serves both as the event name and as the key that decides whether getCustomParams
     * adds the thumbs-down fields.
     */
    fun logSolutionScreenEvents(tag: String) {
        logAnalyticEvent(tag, customParam = this.getCustomParams(tag))
    }

    fun logVideoPlayButtonClickEvent(solutionId : Int) {
        // Starts from the shared issue and category fields and adds the solution id as text.
        val params: MutableMap<String, Any> = getCustomParams("self_serv_video_play_clicked")
        params["solution_id"] = solutionId.toString()
        logAnalyticEvent("self_serv_video_play_clicked", customParam = params)
    }

    /**
     * Every value is a string, and a null selfServeUserData turns all six of them into "null".
     * Only the bad-submit event adds the reasons, printed in list form such as [A, B], and the
     * typed feedback.
     */
    private fun getCustomParams(eventName: String): HashMap<String, Any> {
        val params: HashMap<String, Any> = HashMap<String, Any>()

        params["issue_id"] = selfServeUserData?.issueId.toString()
        params["issue_name"] = selfServeUserData?.issueName.toString()

        params["category_id"] = selfServeUserData?.categoryId.toString()
        params["category_name"] = selfServeUserData?.categoryName.toString()

        params["sub_category_id"] = selfServeUserData?.subCategoryId.toString()
        params["sub_category_name"] = selfServeUserData?.subCategoryName.toString()

        if (eventName == "self_serv_feedback_bad_submit") {
            params["options"] = optionsList.toString()
            params["feedback"] = otherFeedBack
        }
        return params
    }

    /**
     * Case-insensitive match for the slot asked about. Example: "Button" gives true when isButton
     * is true and false when it is false; "LINK" gives true only when isButton is false; null
     * always gives false.
     */
    fun checkScheduleServiceType(type: String?, isButton: Boolean): Boolean {
        if (isButton && type?.lowercase() == "button") return true
        if (!isButton && type?.lowercase() == "link") return true
        return false
    }

    /**
     * Does nothing when offline. Otherwise it downloads on the IO dispatcher and writes the body
     * to a file named videoFileName plus .mp4 in the video folder.
     */
    fun downloadUrl(context: Context, videoUrl: String, videoFileName : String) {
        viewModelScope.launch(Dispatchers.IO) {
            if(networkHelper.isCurrentlyConnected()) {
                try {
                    // The URL is split at its last slash for downloadVideo, so x/y/a.mp4 becomes
                    // base x/y/ and file name a.mp4.
                    val (baseUrl, fileName) = videoUrl.getBaseUrlAndFileName()
                    selfServRepo.downloadVideo(baseUrl, fileName)
                        .collect(object : FlowCollector<Result<ResponseBody>> {
                            override suspend fun emit(result: Result<ResponseBody>) {
                                when (result) {
                                    is Result.Success -> {
                                        var inputStream: InputStream? = null
                                        try {
                                            // The destination file is created before the response
                                            // body stream is opened.
                                            val destinationFile = context.createSolutionVideoFile(videoFileName)
                                            inputStream = result.data.byteStream()
                                            FileOutputStream(destinationFile).use { outputStream ->
                                                val buffer = ByteArray(4 * 1024)
                                                var read: Int
                                                while (inputStream.read(buffer).also { read = it } != -1) {
                                                    outputStream.write(buffer, 0, read)
                                                }
                                                outputStream.flush()
                                            }
                                        } catch (e: Exception) {
                                            logNonFatalErrorsCrashlytics(e)
                                        } finally {
                                            // The input stream is closed and the download client
                                            // is reset whether the copy succeeds or fails; the
                                            // Error branch resets the client as well.
                                            inputStream?.close()
                                            DownloadVideoRetroClient.resetClient()
                                        }
                                    }
                                    is Result.Error -> {
                                        DownloadVideoRetroClient.resetClient()
                                    }
                                    is Result.Loading -> {
                                    }
                                }
                            }
                        })
                } catch (e: Exception) {
                    // Catches failures from splitting the URL and from collecting the flow itself.
                    logNonFatalErrorsCrashlytics(e)
                }
            }
        }
    }

    /**
     * Fills a fixed message with the user's full name, an identifier and the category name. The
     * scooter's registration is used unless isEmptyString reports it empty, in which case the VIN
     * is used; a null identifier or category name is formatted as the text "null".
     */
    fun getWhatsappSupportTemplate(): String {
        val userName =
            sessionManager.userSession.firstName + " " + sessionManager.userSession.lastName
        val vINNumber =
            if(sessionManager.userSession.selectedScooter?.registration.isEmptyString())  sessionManager.userSession.selectedScooter?.vin else sessionManager.userSession.selectedScooter?.registration
        return String.format(
            "Hey there, I am %s, my registration number is %s. I'm facing an issue around %s.",
            userName,
            vINNumber,
            selfServeUserData?.categoryName
        )
    }

    fun logScheduleServiceCallEvents(){
        logAnalyticEvent("self_serv_schedule_service_call", customParam = getCustomParams("self_serv_schedule_service_call"))
    }

    /**
     * Takes the text after the last slash and cuts it at the last dot, so a/b/clip.mp4 gives clip;
     * a null URL gives an empty string.
     */
    fun getFileName(videoUrl: String?) : String {
        return videoUrl?.substring(videoUrl.lastIndexOf('/') + 1, videoUrl.length)?.let { it.substring(0, it.lastIndexOf('.')) } ?: ""
    }

    /**
     * Without any slash, lastIndexOf returns -1, so the base is empty and the file name is the
     * whole string.
     */
    private fun String.getBaseUrlAndFileName(): Pair<String, String> {
        return this?.let {
            val baseUrl = it.substring(0, it.lastIndexOf('/') + 1)
            val fileName = it.substring(it.lastIndexOf('/') + 1, it.length)
            Pair(baseUrl, fileName)
        } ?: Pair("", "")
    }


    /**
     * Creates the folder tree if needed, then an empty .mp4 file; createNewFile leaves an existing
     * file in place, and FileOutputStream later truncates it before writing.
     */
    fun Context.createSolutionVideoFile(videoFileName: String) : File {
        storageDir = getFileDirectoryPath()
        if (!storageDir!!.exists()) {
            storageDir!!.mkdirs()
        }
        return File(storageDir!!.absolutePath + File.separator + videoFileName + ".mp4").apply {
            createNewFile()
        }
    }

    /**
     * Holds the folder most recently resolved by either helper; each call overwrites it.
     */
    var storageDir: File? = null

    /**
     * Returns the absolute path of the file named videoFileName plus .mp4 if it exists in the
     * video folder; otherwise, or when the folder is missing, it returns null.
     */
    fun Context.hasExternalStorageFile(videoFileName: String) : String? {
        storageDir = getFileDirectoryPath()
        if (storageDir != null && storageDir?.exists() == true) {
            val listFiles = storageDir?.listFiles()
            listFiles?.forEach {
                if(it.name == videoFileName + ".mp4"){
                    return it.absolutePath
                }
            }
        }
        return null
    }

    /**
     * A subfolder under DCIM in the app-specific external files directory; getExternalFilesDir
     * returns null when shared storage is not available.
     */
    private fun Context.getFileDirectoryPath() =
        getExternalFilesDir(Environment.DIRECTORY_DCIM + "/AtherVideos")

}
