/*
 * Loads the categories under one category id, each with its issues, from the local database for
 * the selected scooter, and drives the sublist screen from the result. categoryId must be set
 * before getCategoryIssuesList is called; that method reports loading, success or error through
 * issueSubCategoryResponse and publishes the filtered list to categoryIssuesStateFlow. Both
 * listItemClick overloads index into that same list: one toggles which category is expanded, and
 * the other copies the chosen issue into selfServeUserData and navigates on. Each user action is
 * also logged as an analytics event built from selfServeUserData.
 */
package com.obbetia.haveanissue.ui.selfServ.supportCategoryIssues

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
import com.obbetia.common.datastore.models.Categories
import com.obbetia.common.datastore.models.SelfServeUserData
import com.obbetia.common.datastore.models.SubIssuesData
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.haveanissue.R
import com.obbetia.haveanissue.repository.SelfServeDBRepositoryImpl
import com.obbetia.haveanissue.utils.Resource
import com.obbetia.haveanissue.utils.isEmptyString

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

import timber.log.Timber

@HiltViewModel
class IssueSublistViewModel @Inject constructor(@ApplicationInstance app:Application,
                                                remoteConfig: RemoteConfig,
                                                private val sessionManager: SessionManager,
                                                private val selfServeDBRepo: SelfServeDBRepositoryImpl): AndroidViewModel(app) {

     /**
      * Backing state for issueSubCategoryResponse; it is written with postValue because the
      * updates come from the IO dispatcher.
      */
     private val issueSubCategory: MutableLiveData<Resource<ArrayList<Categories>>> =
         MutableLiveData()
    /**
     * Last complete list of categories that have issues; the click handlers read it by position,
     * so their positions refer to this filtered list.
     */
    @Volatile
    private var categoryList:MutableList<Categories> = ArrayList()
    val issueSubCategoryResponse:LiveData<Resource<ArrayList<Categories>>>
        get() = issueSubCategory

    var categoryIssuesStateFlow: MutableStateFlow<List<Categories>> = MutableStateFlow(emptyList())

    /**
     * Index of the expanded category, or -1 when none is open; null until the first click.
     */
    var listItemClick: MutableStateFlow<Int?> = MutableStateFlow(null)
    /**
     * Last toggled position, kept so that a second click on the same row can be recognised as a
     * collapse.
     */
    var selectedPosition = -1
    var selfServeUserData: SelfServeUserData? = null
    /**
     * Category whose children are loaded; -1 means unset, and getCategoryIssuesList then returns
     * without loading.
     */
    var categoryId = -1
    val remoteWhatsappNumber = remoteConfig.supportWhatsapptNumbers
    /**
     *Function to fetch subCategory Issues from local DB
     */
    fun getCategoryIssuesList() {
        if(categoryId == -1) return
        viewModelScope.launch(Dispatchers.IO) {
            // Each new distinct scooter emitted by the session reruns the whole load while the
            // scope lives; repeated equal values are skipped.
            sessionManager.getSelectedBasicScooterFlow().distinctUntilChanged().collect { data ->
                issueSubCategory.postValue(Resource.loading(null))
                try {
                    val categoryList =
                        selfServeDBRepo.getCategoryList(categoryId, data)
                    // The new list is built separately and the field is replaced only once it is
                    // complete, so the list already pushed to categoryIssuesStateFlow is never
                    // changed in place.
                    val newCategoryList = ArrayList<Categories>()
                    // Finding no categories for this id and scooter is reported as an error rather
                    // than an empty success.
                    if (categoryList.isEmpty()) {
                        showError()
                    } else {
                        categoryList.forEach {
                            val issues = ArrayList<SubIssuesData>()
                            // A category with a null id collects no issues and is dropped by the
                            // size check below; only each issue's id and question are copied.
                            it.id?.let { id ->
                                selfServeDBRepo.getSubCategoryIssuesList(id, data).forEach { issuesData ->
                                    issues.add(SubIssuesData( issuesData.id,issuesData.question,null,null))
                                }

                            }
                            // Example: three categories where only one has issues give a list of
                            // one, so UI positions differ from database order.
                            if(issues.size > 0) {
                                newCategoryList.add(Categories(it.id, it.name, issues))

                            }
                        }
                        this@IssueSublistViewModel.categoryList = newCategoryList
                        categoryIssuesStateFlow.value = this@IssueSublistViewModel.categoryList
                        // If every category was filtered out, the result counts as an error even
                        // though the database returned categories.
                        if (this@IssueSublistViewModel.categoryList.isNotEmpty()) {
                            issueSubCategory.postValue(Resource.success(null))
                        } else {
                            showError()
                        }
                    }
                } catch (e: Exception) {
                    // Any failure in the repository reads ends in the same error state after being
                    // logged.
                    Timber.e(e)
                    showError()
                }

            }
        }
    }

    private fun showError() {
        issueSubCategory.postValue(
            Resource.error(
                "Issues not found for the selected scooter", null, 0
            )
        )
    }

    fun listItemClick(
        view: View,
        position: Int,
        issuedata: SubIssuesData
    ) {
        // position indexes categoryList, so it has to be the category's index in the filtered
        // list.
        selfServeUserData?.subCategoryId = categoryList[position].id
        selfServeUserData?.subCategoryName = categoryList[position].name
        selfServeUserData?.issueId = issuedata.id
        selfServeUserData?.issueName = issuedata.question
        // Logging and navigation run only when selfServeUserData is set; the safe calls above skip
        // the assignments in the same case.
        selfServeUserData?.let {
            logSubCategoryClickEvent(it)
            Navigation.findNavController(view)
                .navigate(R.id.subIssueFragment,
                    bundleOf("self_serv_user_data" to selfServeUserData))
        }
    }

    fun listItemClick(view: View, position: Int) {
        // Clicking a new row expands it, and clicking the expanded row again collapses it.
        // Example: clicks on 2, 2, 3 emit 2, -1, 3.
        if (selectedPosition != position) {
            selectedPosition = position
            logCategoryClickEvent(categoryList[position].id.toString(),categoryList[position].name.toString(),"self_serv_subcategory_item_expand")
        } else {
            selectedPosition = -1
            logCategoryClickEvent(categoryList[position].id.toString(),categoryList[position].name.toString(),"self_serv_sub_category_item_collapsed")
        }
        listItemClick.value = selectedPosition
    }

    fun getWhatsappSupportTemplate(): String {
        // The name is the first and last name joined by a space.
        val name: String = sessionManager.getUserSession().firstName + " " + sessionManager.getUserSession().lastName
        var registration: String? = sessionManager.getUserSession().selectedScooter?.registration
        // Falls back to the scooter's VIN when the registration is empty.
        if (isEmptyString(registration)) {
            registration = sessionManager.getUserSession().selectedScooter?.vin
        }
        return String.format("Hey there, I am %s, my registration number is %s. I'm facing an issue around %s.", name, registration, selfServeUserData?.categoryName)
    }

    fun logButtonClickEvent(tag: String) {
        val data = HashMap<String, String>()
        data["category_id"] = selfServeUserData?.categoryId.toString()
        data["category_name"] = selfServeUserData?.categoryName.toString()
        logAnalyticEvent(tag, customParam = data)
    }

    /**
     * Sends the parent category from selfServeUserData together with the given subcategory, under
     * the given event name.
     */
    private fun logCategoryClickEvent(subCatId:String, subCatName:String, tag:String){
        val data = HashMap<String, String>()
        data["category_id"] = selfServeUserData?.categoryId.toString()
        data["category_name"] = selfServeUserData?.categoryName.toString()
        data["sub_category_id"] = subCatId
        data["sub_category_name"] = subCatName
        logAnalyticEvent(tag, customParam = data)
    }

    /**
     * Logs the whole selection, from category to issue, under one fixed event name.
     */
    private fun logSubCategoryClickEvent(selfServeUserData: SelfServeUserData){
        val data = HashMap<String, String>()
        data["category_id"] = selfServeUserData.categoryId.toString()
        data["category_name"] = selfServeUserData.categoryName.toString()
        data["sub_category_id"] = selfServeUserData.subCategoryId.toString()
        data["sub_category_name"] = selfServeUserData.subCategoryName.toString()
        data["issue_id"] = selfServeUserData.issueId.toString()
        data["issue_name"] = selfServeUserData.issueName.toString()
        logAnalyticEvent("self_serv_sub_category_item_clicked", customParam = data)
    }

}
