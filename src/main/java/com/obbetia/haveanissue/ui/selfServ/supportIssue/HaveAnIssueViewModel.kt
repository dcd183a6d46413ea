/*
 * Shows self-serve issue categories for the user's selected scooter. On creation it reads them
 * from the local database when stored data exists; otherwise it fetches them from the network,
 * stores them and then reads them back from the database. Two LiveData streams feed the UI:
 * issueCategory carries loading, success and error states, and issueList carries the filtered
 * issues to display. Database loading follows the session flow, so each change of selected scooter
 * rebuilds the list. A row click records the position, logs an analytics event and navigates to
 * the sub-list screen with the chosen category.
 */
package com.obbetia.haveanissue.ui.selfServ.supportIssue

import dagger.hilt.android.lifecycle.HiltViewModel
import android.app.Application
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.datastore.models.SelfServeUserData
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.haveanissue.R
import com.obbetia.haveanissue.repository.SelfServeDBRepositoryImpl
import com.obbetia.haveanissue.roomdb.entity.Issues
import com.obbetia.haveanissue.utils.Resource
import com.obbetia.networkutils.NetworkMonitor
import com.obbetia.networkutils.Result
import com.obbetia.repos.supportRepo.SelfServRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class HaveAnIssueViewModel @Inject constructor(
    @ApplicationInstance val app: Application,
    private val sessionManager: SessionManager,
    private val networkHelper: NetworkMonitor,
    private val selfServRepo: SelfServRepo,
    internal val selfServeDBRepo: SelfServeDBRepositoryImpl
) : AndroidViewModel(app) {

    /**
     * Status channel for the screen, written from background coroutines with postValue, so
     * observers receive values later on the main thread. Error posts use code 504 when offline and
     * 0 otherwise.
     */
    var issueCategory = MutableLiveData<Resource<ArrayList<Issues>>>()
    val issueCategoryResponse: LiveData<Resource<ArrayList<Issues>>>
        get() = issueCategory

    /**
     * Holds only issues that have an id and at least one category for the selected scooter;
     * issueListItemClick indexes into its current value.
     */
    var issueList = MutableLiveData<List<Issues>>()
    /**
     * Stays -1 until a row is clicked.
     */
    var selectedPosition = -1

    init {
        viewModelScope.launch {
            checkIfSelfServCallSuccess()
        }
    }

    /**
     * Chooses the data source once, at creation; the stored-data check runs on the IO dispatcher
     * because it queries storage.
     */
    private suspend fun checkIfSelfServCallSuccess() {
        val isSelfServDataStored = withContext(Dispatchers.IO) {
            selfServeDBRepo.hasSelfServData()
        }
        if(isSelfServDataStored)
            loadCategoryFromDB()
        else
            getSelfServApiData()
    }

    private fun loadCategoryFromDB() {
        viewModelScope.launch(Dispatchers.IO) {
            // The session StateFlow keeps this running for the life of the ViewModel and emits
            // only when the session value changes, such as a different selected scooter; a session
            // with no selected scooter is skipped.
            sessionManager.userSessionFlow
                .collect {
                    val scooterInfo = it.selectedBasicScooterInfo
                    if (scooterInfo != null) {
                        // The query runs on the collector's IO thread, and each emission starts a
                        // separate coroutine inside updateSelfServIssuesList.
                        val issuesDataList = selfServeDBRepo.getIssuesList(scooterInfo)
                        updateSelfServIssuesList(issuesDataList, scooterInfo)
                    }
                }
        }
    }

    /**
     * Collects the repository flow to completion inside the init coroutine and maps each Result
     * onto issueCategory.
     */
    private suspend fun getSelfServApiData() {
        if (networkHelper.isCurrentlyConnected()) {
            selfServRepo.getAllSelfServeData()
                .onEach { result ->
                    when (result) {
                        Result.Loading -> issueCategory.postValue(Resource.loading(null))
                        is Result.Error -> {
                            Timber.e(result.exception)
                            showError()
                        }
                        is Result.Success -> {
                            try {
                                withContext(Dispatchers.IO) {
                                    selfServeDBRepo.parseAndStoreSelfServeData(result.data.data)
                                    selfServeDBRepo.updateVideoTime()
                                }
                            } catch (e: Exception) {
                                Timber.e(e)
                                showError()
                            } finally {
                                // The finally block runs whether storing succeeded or threw, so
                                // the session collector starts and success is posted in both
                                // cases.
                                loadCategoryFromDB()
                                issueCategory.postValue(Resource.success(null))
                            }
                        }
                    }
                }.collect()
        } else {
            // Offline, only an error is posted and the database is not read on this path.
            issueCategory.postValue(Resource.error("No internet connection", null, 504))
        }
    }

    /**
     * Runs on IO and keeps only issues that have categories for the given scooter. Example: given
     * three issues where one has a null id and one has no categories for the scooter, only the
     * third is posted. If none remain, an error is posted instead and issueList keeps its previous
     * value.
     */
    internal fun updateSelfServIssuesList(
        issuesDataList: List<Issues>,
        selectedBasicScooterInfo: BasicScooterInfo
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val finalIssuesList = arrayListOf<Issues>()
            when {
                issuesDataList.isEmpty() -> {
                    showError("Issues not found for the selected scooter")
                    return@launch
                }
                else -> {
                    issuesDataList.let { issues_list ->
                        for (issues in issues_list) {
                            issues.let { issueItem ->
                                issueItem.id?.let {
                                    // Check whether category list is not empty for the selected scooter
                                    if (selfServeDBRepo.getCategoryList(
                                            it,
                                            selectedBasicScooterInfo
                                        ).isNotEmpty()
                                    )
                                        finalIssuesList.add(issueItem)
                                }
                            }
                        }
                        when {
                            finalIssuesList.isNotEmpty() -> issueList.postValue(finalIssuesList)
                            else -> {
                                showError("Issues not found for the selected scooter")
                                return@launch
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The default message and code 0 distinguish general failures from the offline case, which
     * uses 504.
     */
    internal fun showError(errorMsg: String = "Something went wrong") {
        issueCategory.postValue(Resource.error(errorMsg, null, 0))
    }

    /**
     * Precondition: position must index into the current issueList value, or the lookup throws. A
     * missing id is passed on as -1.
     */
    fun issueListItemClick(view: View, position: Int) {
        selectedPosition = position
        issueList.value?.let { issues ->
            issues[selectedPosition]?.let {
                val selfServeUserData = SelfServeUserData(
                    categoryId = it.id ?: -1,
                    categoryName = it.name ?: ""
                )

                logIssueClickEvent(selfServeUserData)
                // The sub-list screen receives the chosen category under the key
                // self_serv_user_data.
                Navigation.findNavController(view).navigate(
                    R.id.navigation_issue_sublist,
                    bundleOf("self_serv_user_data" to selfServeUserData)
                )
            }
        }
    }

    /**
     * Both fields are converted to strings because the analytics call takes a string map.
     */
    private fun logIssueClickEvent(selfServeUserData: SelfServeUserData) {
        val parameters = HashMap<String, String>()
        parameters["category_id"] = selfServeUserData.categoryId.toString()
        parameters["category_name"] = selfServeUserData.categoryName.toString()
        logAnalyticEvent("self_serv_category_item_clicked", customParam = parameters)
    }
}
