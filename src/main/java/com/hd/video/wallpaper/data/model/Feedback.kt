/*
 * Builds a feedback record by chaining setters. Each setter stores one value and returns the same
 * instance, so calls can be joined in any order. Fields can be read from outside but only written
 * through these setters. Star is fully private and is shown only in toString. Unset fields stay
 * null, and star stays 0.
 */
package com.hd.video.wallpaper.data.model

class Feedback {
    var type: String? = null
        private set
    var country: String? = null
        private set
    var content: String? = null
        private set
    var appId: String? = null
        private set
    var email: String? = null
        private set
    var mobileId: String? = null
        private set
    var deviceInfo: String? = null
        private set
    var fCMToken: String? = null
        private set
    /**
     * Rating value that is never read back except in toString, where it prints as a number.
     */
    private var star = 0

    fun setType(type: String?): Feedback {
        this.type = type
        return this
    }

    fun setCountry(country: String?): Feedback {
        this.country = country
        return this
    }

    fun setContent(content: String?): Feedback {
        this.content = content
        return this
    }

    fun setAppId(appId: String?): Feedback {
        this.appId = appId
        return this
    }

    fun setEmail(email: String?): Feedback {
        this.email = email
        return this
    }

    fun setMobileId(mobileId: String?): Feedback {
        this.mobileId = mobileId
        return this
    }

    fun setDeviceInfo(deviceInfo: String?): Feedback {
        this.deviceInfo = deviceInfo
        return this
    }

    fun setStar(star: Int): Feedback {
        this.star = star
        return this
    }

    fun setFCMToken(fCMToken: String?): Feedback {
        this.fCMToken = fCMToken
        return this
    }

    /**
     * Multi-line dump of every field, printing null for any that were never set.
     */
    override fun toString(): String {
        return "Feedback Info: type - " + type + "\n country - " +
                country + "\n content - " + content + "\n appId - " + appId + "\n email - " + email + "\n mobileId - " +
                mobileId + "\n deviceInfo - " + deviceInfo + "\n star - " + star + "\n fcmToken - " + fCMToken
    }
}
