package app.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.hd.video.wallpaper.App
import com.hd.video.wallpaper.services.worker.FCMWorker

/**
 * Receives the pushes (MESSAGING_EVENT): the data payload goes, as JSON, to [FCMWorker], which posts
 * the notification; a new token is stored and the topics are synced.
 */
class PushMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The data map goes to the worker as one JSON string, and a delay of 0 asks for the work
        // to be queued now.
        FCMWorker.enqueueWithDelay(0L, Gson().toJson(remoteMessage.data))
    }

    override fun onNewToken(token: String) {
        // The token is stored before the topic sync, and App.getCurrentToken reads it back from
        // here.
        App.getInstance().localStorage.setFcmToken(token)
        PushNotifier.subscribeTopics()
    }
}
