/*
 * Builds the inbox screen's state from stored messages: a list of app tabs and one row for each
 * sender within each app. Both loadAppAndMessages and filterMessages run on the IO dispatcher.
 * Each first builds the tabs with getAppTabData, then getMessageDataList writes per-app counts
 * into those same tab objects while building the rows. Results are published with postValue
 * because they are produced off the main thread. Deleting a sender's messages triggers a full
 * reload.
 */
package org.greenrobot.chattranslate.view.inbox

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.chattranslate.data.ChatTranslateRepository
import org.greenrobot.chattranslate.data.room.entity.AppInfo
import org.greenrobot.chattranslate.data.room.entity.AppMessage
import org.greenrobot.chattranslate.util.Constants.AppPackageInfo

class InboxViewModel(application: Application) :
  AndroidViewModel(application) {

  private val repository = ChatTranslateRepository.instance(application)

  private val _tabDataList = MutableLiveData<List<AppTabData>>()
  val tabDataList: LiveData<List<AppTabData>> = _tabDataList

  private val _messageList = MutableLiveData<List<InboxMessageItem>>()
  val messageList: LiveData<List<InboxMessageItem>> = _messageList

  /**
   * A caller can pass an already loaded message list to skip the repository read; null falls back
   * to fetching every stored message.
   */
  fun loadAppAndMessages(appMessageList: List<AppMessage>? = null) {
    viewModelScope.launch(Dispatchers.IO) {
      // get appMessageData list
      val messageList = appMessageList ?: repository.getAllAppMessageList()
      val messageCount = messageList.size

      // calculate app tab data
      val tabDataList = getAppTabData(messageCount)

      // calculate message data
      val messageDataList =
        getMessageDataList(messageList, tabDataList)

      // Sorting must come after getMessageDataList, because that call fills in each tab's
      // messageCount. The All tab holds the total, and sortedByDescending is stable, so All stays
      // first even when one app owns every message.
      _tabDataList.postValue(tabDataList.sortedByDescending { it.messageCount })
      _messageList.postValue(messageDataList.toList())
    }
  }

  fun deleteSenderMessages(inboxMessageItem: InboxMessageItem) {
    viewModelScope.launch(Dispatchers.IO) {
      repository.deleteSenderMessages(
        inboxMessageItem.packageName,
        inboxMessageItem.sender
      )

      // No list is passed, so the reload fetches fresh data from the repository after the delete.
      loadAppAndMessages()
    }
  }

  /**
   * Only the message list is posted here; tabs are rebuilt only to run getMessageDataList and are
   * not published. Null, empty, or the text "null" in any letter case means no filter.
   */
  fun filterMessages(packageName: String?) {
    viewModelScope.launch(Dispatchers.IO) {
      val messageList = repository.getAllAppMessageList()

      // calculate app tab data
      val tabDataList = getAppTabData(messageList.size)

      // calculate message data
      val messageDataList =
        getMessageDataList(messageList, tabDataList)

      if (packageName.isNullOrEmpty() || packageName.equals(
          "null",
          true
        )
      ) {
        // update UI
        _messageList.postValue(messageDataList.toList())
      } else {
        // filter
        val filteredList = messageDataList.filter {
          it.packageName == packageName
        }

        // update UI
        _messageList.postValue(filteredList.toList())
      }
    }
  }

  fun getAllMessagesLiveData(): LiveData<List<AppMessage>> {
    return repository.getAllAppMessageListLiveData()
  }

  fun getAllAppInfoLiveData(): LiveData<List<AppInfo>> {
    return repository.getAllAppInfoLiveData()
  }

  /**
   * The first tab is All, with the total count. After it come predefined AppPackageInfo entries
   * that are installed and have a stored AppInfo, in AppInfo order, each starting at count 0. A
   * package stored twice in AppInfo yields two tabs.
   */
  private suspend fun getAppTabData(
    messageCount: Int
  ): List<AppTabData> {
    // Start with "All"
    val tabList = arrayListOf(
      AppTabData(
        packageName = null,
        resId = null,
        messageCount = messageCount
      )
    )

    // get appInfo list
    val appInfoList = repository.getAllAppInfo()
      // filter unInstalled app list
      .filter { isAppInstalled(getApplication<Application>(), it.packageName) }

    // get predefined packageInfo list
    val packageInfoList = AppPackageInfo.values()
      .map {
        AppTabData(
          packageName = it.packageName,
          resId = it.resId,
          messageCount = 0
        )
      }.filter {
        isAppInstalled(getApplication<Application>(), it.packageName)
      }

    // With no stored AppInfo, only the All tab is returned.
    if (appInfoList.isNotEmpty()) {
      // create tabList
      val appList = appInfoList.flatMap { appInfo ->
        packageInfoList.filter {
          appInfo.packageName == it.packageName
        }
      }

      tabList.addAll(appList)
    }

    return tabList
  }

  private fun getMessageDataList(
    messageList: List<AppMessage>,
    appTabDataList: List<AppTabData>
  ): List<InboxMessageItem> {
    val messageDataList = ArrayList<InboxMessageItem>()
    // groupBy keeps keys in first-seen order and keeps the stored order of messages within each
    // group.
    val appMessageList = messageList.groupBy { it.packageName }
    appMessageList.keys.forEach { packageName ->

      val packageData = AppPackageInfo.values().firstOrNull {
        it.packageName == packageName
      }

      val list = appMessageList[packageName]

      // Messages from packages outside AppPackageInfo produce no rows, though they still count
      // toward the All total.
      packageData?.let {
        val packageMessageCount = list?.size ?: 0

        // Only the first matching tab gets the count; an app without a tab has its count dropped.
        appTabDataList.firstOrNull {
          it.packageName == packageName
        }?.messageCount = packageMessageCount

        val senderList = list?.groupBy { it.sender }

        senderList?.keys?.forEach { sender ->
          val chatMessageList = senderList[sender]

          // The preview is the first unread message in stored order, otherwise the last message.
          // For example, read A, unread B, unread C gives preview B and an unread count of 2.
          val latestMessage =
            chatMessageList?.let { messages ->
              messages.firstOrNull { !it.read }
                ?: messages.last()
            }

          val newMessageCount =
            chatMessageList?.count { !it.read } ?: 0

          latestMessage?.let {
            messageDataList.add(
              InboxMessageItem(
                packageName = packageName,
                sender = sender,
                senderImage = null,
                appMiniIcon = packageData.resIdMini,
                previewMessage = latestMessage.message,
                unreadMessageCount = newMessageCount
              )
            )
          }
        }
      }
    }

    return messageDataList
  }

  private fun isAppInstalled(
    context: Context,
    packageName: String?
  ): Boolean {
    // An unknown package throws NameNotFoundException and yields false; an installed but disabled
    // app also yields false.
    return try {
      if (packageName.isNullOrEmpty()) {
        false
      } else {
        val info = context.packageManager.getApplicationInfo(
          packageName,
          0
        )
        return info.enabled
      }
    } catch (e: PackageManager.NameNotFoundException) {
      false
    }
  }
}
