/*
 * Process-wide access point to the app-info and app-message tables, where every method forwards to
 * a single DAO call. The single instance comes from instance(), which builds it on the first call
 * and returns it afterwards. The notification listener uses getAppInfo, getAppMessageList and
 * insertAppMessageList together to check a package, find existing messages and add new ones.
 */
package org.greenrobot.chattranslate.data

import android.app.Application
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.greenrobot.chattranslate.data.room.ChatTranslateDatabase
import org.greenrobot.chattranslate.data.room.dao.AppInfoDao
import org.greenrobot.chattranslate.data.room.dao.AppMessageDao
import org.greenrobot.chattranslate.data.room.entity.AppInfo
import org.greenrobot.chattranslate.data.room.entity.AppMessage
import org.greenrobot.chattranslate.data.room.entity.AppMessageTranslation

class ChatTranslateRepository private constructor(application: Application,
                                                  private val dispatcher: CoroutineDispatcher) {

    /**
     * Both DAOs are taken from the database returned by ChatTranslateDatabase.getDatabase for the
     * same application.
     */
    private val appInfoDao: AppInfoDao
    private val appMessageDao : AppMessageDao

    init {
        appInfoDao = ChatTranslateDatabase.getDatabase(application).appInfoDao()
        appMessageDao = ChatTranslateDatabase.getDatabase(application).appMessageDao()
    }

    suspend fun insertAppInfo(appInfoList : List<AppInfo>) = appInfoDao.insert(appInfoList)

    suspend fun getAllAppInfo() = appInfoDao.getAllApps()

    fun getAllAppInfoLiveData() = appInfoDao.getAllAppsLiveData()

    suspend fun getAppInfo(packageName: String) = appInfoDao.getAppInfo(packageName)

    fun deleteAllAppInfo() = appInfoDao.deleteAll()

    //app message entities
    fun insertAppMessage(appMessage : AppMessage) = appMessageDao.insert(appMessage)

    /**
     * NotifListener calls this only with messages whose text, sender and time matched no row
     * returned by getAppMessageList.
     */
    suspend fun insertAppMessageList(appMessageList : List<AppMessage>) = appMessageDao.insert(appMessageList)

    fun getAllAppMessageList() = appMessageDao.getAllAppMessages()

    fun getAllAppMessageListLiveData() = appMessageDao.getAllAppMessagesLiveData()

    /**
     * NotifListener compares parsed messages against this list on message, sender and timeMillis
     * to avoid duplicate inserts.
     */
    fun getAppMessageList(packageName: String) = appMessageDao.getAllAppMessages(packageName)

    fun deleteSenderMessages(packageName: String, sender: String) = appMessageDao.deleteSenderMessages(packageName, sender)

    fun updateAppMessageRead(packageName: String, sender: String) =appMessageDao.updateAppMessageRead(packageName, sender)

    fun getSenderMessagesWithTranslations(packageName: String, sender: String) = appMessageDao.getSenderMessagesWithTranslations(packageName, sender)

    fun addTranslation(translation: AppMessageTranslation) = appMessageDao.addTranslation(translation)

    fun getTranslation(messageId: Long, langCode : String) = appMessageDao.getTranslation(messageId,langCode)

    companion object {
        // @Volatile makes the instance assigned by one thread visible to reads on other threads.
        @Volatile
        private var repository: ChatTranslateRepository? = null

        @Synchronized
        fun instance(application: Application, dispatcher: CoroutineDispatcher = Dispatchers.IO) : ChatTranslateRepository {
            if (repository == null) {
                repository = ChatTranslateRepository(application, dispatcher)
            }
            // This is non-null because the branch above assigns it whenever it was null.
            return repository!!
        }
    }

}
