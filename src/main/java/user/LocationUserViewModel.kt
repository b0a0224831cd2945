/*
 * Holds the current user and location in LiveData, so observers registered through the observe
 * methods follow the owner's lifecycle and receive the latest value when they become active. The
 * setters assign value directly, so they must be called on the main thread.
 */
package user

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.base.LoadingViewModel
import com.welvavan.android.user.entity.User
import com.welvavan.common.entity.NationwideArea

class LocationUserViewModel :LoadingViewModel() {

    private val userLiveData = MutableLiveData<User>()
    private val locationLiveData = MutableLiveData<NationwideArea>()

    fun observeLocation(owner: LifecycleOwner, observer: Observer<NationwideArea>) {
        locationLiveData.observe(owner, observer)
    }

    fun observeUser(owner: LifecycleOwner, observer: Observer<User>) {
        userLiveData.observe(owner, observer)
    }


    /**
     * 更新人员信息.
     */
    fun setUser(user: User) {
        userLiveData.value = user
    }

    /**
     * 更新定位地址.
     */
    fun setLocation(location: NationwideArea?) {
        // A null location is stored and delivered to observers as null.
        locationLiveData.value = location
    }
}
