/*
 * Builds the "mine" tab: a profile header, money and count totals, and grids of order, live and
 * common entries, each of which opens another screen. Each onResume asks mineViewModel for
 * statistics and submit status, and the observers registered in observeData write those results
 * into the views through setStatistics and the role badge. Login state comes from UserSession, the
 * shared LocationUserViewModel and EventBus messages, and each of these switches the header
 * between showUserInfo and showLoggedOutState. Clicks do something only when a user is logged in;
 * otherwise they broadcast a login request. In debug builds, a long press on the settings icon
 * switches the server environment and restarts the app; the live entry first asks for camera and
 * microphone permission.
 */
package com.welvavan.android.mine

import com.scwang.smart.refresh.layout.api.RefreshLayout

import user.LocationUserViewModel
import mine.adapter.CommonUserAdapter
import mine.adapter.CommonOrderAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.AppRestarter
import app.base.LoadingViewModel
import app.config.DomainConfig
import app.mine.RevenueViewModel
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.welvavan.android.mine.activity.AddressListActivity
import com.welvavan.android.mine.activity.IssueMyVideoActivity
import com.welvavan.android.mine.activity.IssueMyVideoListActivity
import com.welvavan.android.mine.activity.MineBankCardsActivity
import com.welvavan.android.mine.activity.MineBonusIncomeActivity
import com.welvavan.android.mine.activity.MineCloudWarehouseActivity
import com.welvavan.android.mine.activity.MineEarningsActivity
import com.welvavan.android.mine.activity.MineMemberAndCushionActivity
import com.welvavan.android.mine.activity.MineOrderListActivity
import com.welvavan.android.mine.activity.MinerRefundActivity
import com.welvavan.android.mine.activity.MyDirectPushCodeActivity
import com.welvavan.android.mine.activity.OtherEarningsActivity
import com.welvavan.android.mine.activity.RedEnvelopRecordActivity
import com.welvavan.android.mine.activity.SettingActivity
import com.welvavan.android.mine.activity.WithdrawDepositActivity
import com.welvavan.android.mine.cushion_merchant.MineCushionMerchantEarningsActivity
import com.welvavan.android.mine.databinding.FragmentMineBinding
import com.welvavan.android.mine.entity.COMPANY_EARNINGS
import com.welvavan.android.mine.entity.CommonUserData
import com.welvavan.android.mine.entity.LIVE_EARNINGS
import com.welvavan.android.mine.entity.MEMBER_EARNINGS
import com.welvavan.android.mine.entity.MyStatisticsData
import com.welvavan.android.mine.entity.SHARE_EARNINGS
import com.welvavan.android.mine.entity.SHOP_EARNINGS
import com.welvavan.android.mine.vcr.VCRHomeActivity
import com.welvavan.android.user.entity.User
import com.welvavan.base.BaseApplication
import com.welvavan.base.entity.GMH_COMPANY
import com.welvavan.base.entity.MessageEvent
import com.welvavan.base.widget.DialogPermissionInstructions
import com.welvavan.common.GlideOptions
import com.welvavan.common.base.BaseFragment
import com.welvavan.common.entity.PopupItem
import com.welvavan.common.widget.PopupEditTextView
import com.welvavan.common.widget.PopupListView
import dialog.ConfirmDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import preference.Preference
import http.ClientRegistry
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import user2.UserSession
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.util.ToastUtils
import app.util2.getStatusBarHeight
import app.util2.buildSizedText
import app.util2.show
import app.util2.formatDoubleTwoDecimals
import app.util2.hide
import app.util2.openAppSettings
import app.util2.setVisible
import com.welvavan.base.vita.VitaOwner
import com.welvavan.base.vita.vita
import launcher.PageLauncher
import kotlin.math.abs
import kotlin.math.min
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 我的页面
 */
class MineFragment : BaseFragment(), View.OnClickListener,
	OnItemClickListener, OnRefreshListener,
	EasyPermissions.PermissionCallbacks, View.OnLongClickListener {

	/**
	 * Filled in onCreate from the arguments Bundle that newInstance builds.
	 */
	private var param1: String? = null
	private var param2: String? = null
	/**
	 * Non-null only between onCreateView and onDestroy; all other code reaches it through
	 * viewBinding, which throws when it is null.
	 */
	private var binding: FragmentMineBinding? = null
	/**
	 * Index into the network_contexts string array.
	 */
	private var domainVersionCode: Int by Preference(DomainConfig.VERSION_CODE_KEY, DomainConfig.DEFAULT_VERSION_CODE)
	/**
	 * The stored base URL for the local environment; it is edited from the first entry of the
	 * environment list in onLongClick.
	 */
	private var domainDevLocal: String by Preference("domainLocalUrl", "http://192.168.150.45:8099/")


	/**
	 * Holds the fragment's hidden flag. Whenever the flag becomes false (the fragment is shown),
	 * it re-applies the ImmersionBar styling: dark status bar font, dark navigation icons and the
	 * window background colour for the navigation bar. Setting true only stores the value.
	 */
	private var delegateHidden: Boolean by object : ReadWriteProperty<MineFragment, Boolean> {
		private var value = false
		override operator fun getValue(thisRef: MineFragment, property: KProperty<*>): Boolean {
			return value
		}

		override operator fun setValue(thisRef: MineFragment, property: KProperty<*>, value: Boolean) {
			this.value = value
			if (!value) {
				ImmersionBar.with(thisRef, true).apply {
					statusBarDarkFont(true)
					navigationBarDarkIcon(true)
					navigationBarColor(com.welvavan.base.R.color.window_background_color)
					init()
				}
			}
		}
	}

	/**
	 * Passing the flag to delegateHidden means that showing this fragment again through hide/show
	 * restyles the system bars.
	 */
	override fun onHiddenChanged(hidden: Boolean) {
		super.onHiddenChanged(hidden)
		delegateHidden = hidden
	}

	/**
	 * Taken from the Global owner of vita rather than from this fragment's own ViewModel store; it
	 * is created on first use, in observeData.
	 */
	private val accountViewModel: LocationUserViewModel by lazy {
		vita.with(VitaOwner.Global).getViewModel<LocationUserViewModel>()
	}
	/**
	 * Scoped to this fragment; it is loaded on every onResume and returned from observeData.
	 */
	private val mineViewModel: RevenueViewModel by viewModels()

	/**
	 * The most recent statistics delivered by myStatistics.
	 */
	private var statisticsData: MyStatisticsData? = null

	/**
	 * Persisted copy of the submitSuccess result; it selects the role label and decides what the
	 * rl_cushion click does.
	 */
	private var isOpenedSuperPower: Boolean by Preference(
			"sp_user_is_opened_super_power", false
	)


	/** 控制 先弹去设置界面，还是直接弹权限 先弹权限*/
	private var showPermissionRationale = true

	/**
	 * The order grid and the live grid use two separate CommonOrderAdapter instances. onItemClick
	 * tells their items apart by item id, not by which adapter sent the click.
	 */
	private val orderAdapter: CommonOrderAdapter = CommonOrderAdapter()
	private val liveAdapter: CommonOrderAdapter = CommonOrderAdapter()
	private val commonAdapter: CommonUserAdapter = CommonUserAdapter()

	/**
	 * The EventBus registration here is paired with the unregister in onDestroy, so events arrive
	 * for the whole life of the fragment.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let {
			param1 = it.getString(ARG_PARAM1)
			param2 = it.getString(ARG_PARAM2)
		}
		EventBus.getDefault().register(this)
	}

	/**
	 * attachToRoot is false because the fragment framework attaches the returned root view itself.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = FragmentMineBinding.inflate(inflater, container, false)
		return viewBinding.root
	}

	override fun initView(view: View) {
		/** 按当前的隐藏状态设置状态栏 */
		delegateHidden = isHidden
		/** 只有GMH_NORMAL包名显示直播入口 */
		viewBinding.viewLiveParent.setVisible(
			mContext.packageName == GMH_COMPANY.GMH_NORMAL.packageName
		)
		// A pull gesture calls onRefresh, which finishes the indicator and runs onResume again to
		// reload.
		viewBinding.swipeRefreshLayout.setOnRefreshListener(this)
		/** 为状态栏留出高度 */
		viewBinding.toolbar.setPadding(
			0, mContext.getStatusBarHeight(), 0, 0
		)
		/** 随AppBar的滑动改变标题栏背景的透明度 */
		viewBinding.appLayout.addOnOffsetChangedListener(
			AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, offset: Int ->
				val scale = min(
						abs(offset) / appBarLayout.totalScrollRange.toFloat(), 1f
				)
				// scale is the scrolled fraction of the AppBar's range, capped at 1. For example,
				// offset -150 with totalScrollRange 300 gives scale 0.5 and alpha 127. mutate()
				// keeps the alpha change on this drawable instance only.
				viewBinding.toolbar.background.mutate().alpha = (255 * scale).toInt()
			}
		)
		// Every view in this array goes to onClick, which acts only when a user is logged in.
		arrayOf(
				viewBinding.tvRedPackGeneralSum, viewBinding.tvRedPackGeneral, viewBinding.tvBonusIncomeSum, viewBinding.tvBonusIncome,
				viewBinding.constrainUser, viewBinding.tvName, viewBinding.ivSetting, viewBinding.ivNotification,
				viewBinding.btnOpenCnl, viewBinding.rlEarnings, viewBinding.rlMember, viewBinding.btnMember,
				viewBinding.rlRefund, viewBinding.rlCushion, viewBinding.shapeLl01, viewBinding.shapeLl02
				, viewBinding.shapeLl03, viewBinding.shapeLl04, viewBinding.shapeLl05, viewBinding.shapeLl06,
				viewBinding.shapeLl07, viewBinding.btnEarning, viewBinding.btnRefund
		).onEach {
			it.setOnClickListener(this)
		}
		/** 长按切换环境 */
		viewBinding.ivSetting.apply {
			// onLongClick returns true, so a long press on the settings icon is consumed and does
			// not also fire its click.
			setOnLongClickListener(this@MineFragment)
		}
		/** 我的订单 */
		viewBinding.recyclerViewOrder.apply {
			adapter = orderAdapter
			layoutManager = GridLayoutManager(mContext, 5)
		}
		// CommonUserData is referenced as an object; it provides the fixed item lists for the
		// three grids.
		val data = CommonUserData
		orderAdapter.setList(data.orderUserItems)
		orderAdapter.setOnItemClickListener(this)
		viewBinding.recyclerViewLive.apply {
			adapter = liveAdapter
			layoutManager = GridLayoutManager(mContext, 5)
		}
		liveAdapter.setList(data.liveItems)
		liveAdapter.setOnItemClickListener(this)
		viewBinding.recyclerViewCommonUse.apply {
			adapter = commonAdapter
			layoutManager = GridLayoutManager(mContext, 4)
		}
		commonAdapter.setList(data.commonUserItems)
		commonAdapter.setOnItemClickListener(this)
		// With a session user, the profile is filled in; otherwise the lambda after ?: is created
		// and called at once to show the logged-out placeholders.
		UserSession.getInstance().user?.let(::showUserInfo)
			?: {
				showLoggedOutState()
			}()
	}

	/**
	 * Undoes the EventBus registration from onCreate and drops the binding, so viewBinding throws
	 * after this point.
	 */
	override fun onDestroy() {
		super.onDestroy()
		EventBus.getDefault().unregister(this)
		binding = null
	}

	/**
	 * Each resume, and each pull-to-refresh through onRefresh, reloads both the statistics and the
	 * submit status.
	 */
	override fun onResume() {
		super.onResume()
		// 请求后端统计数据
		mineViewModel.loadMyStatistics()
		mineViewModel.loadSubmitStatus()
	}

	/**
	 * Registers three observers and hands mineViewModel back to the base class as its
	 * LoadingViewModel.
	 */
	override fun observeData(): LoadingViewModel? {
		accountViewModel.observeUser(this) { user -> showUserInfo(user) }
		mineViewModel.apply {
			/**1。统计数据*/
			myStatistics.observe(this@MineFragment) { myStatisticsData ->
				statisticsData = myStatisticsData
				// showUserInfo writes zeros into the same fields, so whichever of the two runs
				// last decides which numbers are shown.
				setStatistics(myStatisticsData)
			}
			/** 2.是否已开通垫商*/
			submitSuccess.observe(this@MineFragment) {
				// Storing the value through Preference keeps the rl_cushion check valid until the
				// next submitSuccess value arrives.
				isOpenedSuperPower = it
				binding!!.apply {
					// When true, the badge shows "垫商" with the ds background and the orange icon;
					// when false, it shows "创客" with the ck background and the gray icon.
					this.tvRole.text = if (isOpenedSuperPower) "垫商" else "创客"
					this.tvRole.setBackgroundResource(if (isOpenedSuperPower) R.drawable.mine_shape_bg_ds else R.drawable.mine_shape_bg_ck)
					this.ivRoleIcon.setBackgroundResource(if (isOpenedSuperPower) R.drawable.ic_mine_cm_orgin else R.drawable.ic_mine_cm_gray)
				}
			}
		}
		return mineViewModel
	}

	override fun initData() {}

	/**
	 * Forwarding the result to EasyPermissions lets it call onPermissionsGranted or
	 * onPermissionsDenied on this fragment.
	 */
	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)

	}

	/**
	 * Dispatch runs only with a logged-in user; an id not listed below does nothing. Without a
	 * user, the login broadcast is sent instead.
	 */
	override fun onClick(v: View?) {
		UserSession.getInstance().user?.let {
			when (v?.id) {
				R.id.tv_red_pack_general, R.id.tv_red_pack_general_sum -> {
					/** "通用红包" 点击查看记录*/
					startActivity(
						Intent(mContext, RedEnvelopRecordActivity::class.java)
					)
				}
				R.id.tv_bonus_income, R.id.tv_bonus_income_sum -> {
					/** 奖励进账 点击查看记录*/
					startActivity(
						Intent(mContext, MineBonusIncomeActivity::class.java)
					)
				}
				R.id.btn_member -> {
					startActivity(
							Intent(mContext, MyDirectPushCodeActivity::class.java)
					)
				}
				R.id.iv_setting, R.id.constrain_user -> {
					startActivity(
						Intent(mContext, SettingActivity::class.java)
					)
				}
				R.id.iv_notification -> {
					ARouter.getInstance().build("/home/notification_activity").navigation()
				}
				R.id.rl_earnings -> {
					startActivity(
						Intent(mContext, MineEarningsActivity::class.java)
					)
				}
				// The rl_cushion confirm dialog reaches this same toast by calling performClick on
				// this button.
				R.id.btn_open_cnl -> {
					ToastUtils.show(mContext.getString(com.welvavan.universal.R.string.coming_soon))
				}
				R.id.rl_member -> {
					/** 进入会员页面*/
					startActivity(
						Intent(mContext, MineMemberAndCushionActivity::class.java)
					)
				}
				R.id.rl_cushion -> {
					/** 点击垫商* 如果尚未开启，则弹出去开启的对话框
					 * 如果已开启垫商，则进入垫商页面*/
					if (isOpenedSuperPower) {
						/** 进入垫商页面*/
						startActivity(
							Intent(mContext, MineMemberAndCushionActivity::class.java)
								.putExtra("START_KEY", 1)
						)
					} else {
						// The positive button clicks btnOpenCnl, so accepting the dialog ends in
						// the coming-soon toast.
						ConfirmDialog(mContext).setMessage("您还未成为垫商,是否去开启？").setPositiveButton("去开启") { _ ->
							viewBinding.btnOpenCnl.performClick()
						}.show()
					}
				}
				R.id.rl_refund -> {
					startActivity(
							Intent(mContext, MinerRefundActivity::class.java)
					)
				}
				R.id.shape_ll_01 -> {
					startActivity(
							Intent(mContext, MineCushionMerchantEarningsActivity::class.java)
					)
				}
				// Both buttons open the same withdraw screen.
				R.id.btn_earning, R.id.btn_refund -> {
					startActivity(
							Intent(mContext, WithdrawDepositActivity::class.java)
					)
				}
				// shape_ll_02 to shape_ll_06 open the same activity and differ only in the
				// start_type constant they pass.
				R.id.shape_ll_02 -> {
					startActivity(
							Intent(mContext, OtherEarningsActivity::class.java)
									.putExtra("start_type", COMPANY_EARNINGS)
					)
				}
				R.id.shape_ll_03 -> {
					startActivity(
							Intent(mContext, OtherEarningsActivity::class.java)
									.putExtra("start_type", SHOP_EARNINGS)
					)
				}
				R.id.shape_ll_04 -> {
					startActivity(
							Intent(mContext, OtherEarningsActivity::class.java)
									.putExtra("start_type", MEMBER_EARNINGS)
					)
				}
				R.id.shape_ll_05 -> {
					startActivity(
							Intent(mContext, OtherEarningsActivity::class.java)
									.putExtra("start_type", SHARE_EARNINGS)
					)
				}
				R.id.shape_ll_06 -> {
					startActivity(
							Intent(mContext, OtherEarningsActivity::class.java)
									.putExtra("start_type", LIVE_EARNINGS)
					)
				}
				// Opens a web page with an empty title and the flag set to true.
				R.id.shape_ll_07 -> {
					PageLauncher.openWebPage(
							mContext,
							"https://agents.mallapp.example/login",
							"", true
					)
				}
			}
		} ?: {
			requireActivity().sendBroadcast(Intent("com.welvavan.app.login_GO_only"))
		}()
	}

	/**
	 * The switch exists only when BaseApplication.isDebug is true. In other builds the long press
	 * does nothing, but it is still consumed because the method returns true.
	 */
	override fun onLongClick(v: View?): Boolean {
		when (v?.id) {
			R.id.iv_setting -> {
				if (BaseApplication.isDebug) {
					// Each entry of network_contexts becomes one popup item, and the item whose
					// index equals domainVersionCode is marked as the current one.
					val versionNames = mContext.resources.getStringArray(com.welvavan.common.R.array.network_contexts)
					val popupItems = versionNames.mapIndexed { index, s ->
						PopupItem(s, index == domainVersionCode)
					} as ArrayList<PopupItem>
					// Position 0 is the local environment, whose URL is edited first; any other
					// position just stores its index.
					PopupListView(mContext, "切换环境", popupItems) { position, s ->
						when (position) {
							0 -> {
								PopupEditTextView(mContext, "编辑本地环境地址", domainDevLocal, 1, object : PopupEditTextView.OnConfirmListener {
									override fun onConfirm(content: String) {
										// An entered value must begin with "http" and end with
										// "/"; a value without the trailing slash, for example, is
										// rejected with an error toast and nothing is saved.
										if (content.startsWith("http") && content.endsWith("/")) {
											domainDevLocal = content
											// The URL is stored before the index, then
											// switchEnvironment clears the session state and
											// restarts the app.
											domainVersionCode = position
											switchEnvironment()
										} else {
											ToastUtils.showError("地址有误，请参考原来的地址格式")
										}
									}
								}).showPopupWindow()
							}
							else -> {
								domainVersionCode = position
								switchEnvironment()
							}
						}
					}
					.showPopupWindow()
				}
			}
		}
		return true
	}

	/**
	 * Request code 101 comes from requestLivePermissions. Calling it again now finds the
	 * permissions held and shows the authentication dialog.
	 */
	override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
		when (requestCode) {
			101 -> {
				requestLivePermissions()
			}
		}
	}

	/**
	 * Acts only on a permanent denial. The first time, it opens the app settings and clears
	 * showPermissionRationale, so later requestLivePermissions calls show a ConfirmDialog instead
	 * of the system request.
	 */
	override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
		if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
			//打开权限设置界面
			if (showPermissionRationale) {
				showPermissionRationale = false
				mContext.openAppSettings()
			}
		}
	}

	/**
	 * 下拉刷新
	 */
	override fun onRefresh(refreshLayout: RefreshLayout) {
		// The refresh indicator is closed after 1000 ms regardless of the load results; the
		// reloads themselves are started by onResume.
		viewBinding.swipeRefreshLayout.finishRefresh(1000)
		onResume()
	}

	/**
	 * 列表项的点击事件
	 */
	override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		// Gated on login in the same way as onClick; without a user, the login broadcast is sent.
		UserSession.getInstance().user?.let {
			// The order grid and the live grid both land in the CommonOrderAdapter branch, so
			// their item ids must not overlap.
			when (adapter) {
				is CommonUserAdapter -> {
					val userItem = adapter.getItem(position)
					when (userItem.id) {
						"bankCard" -> {
							/** 进入银行卡管理*/
							startActivity(
								Intent(mContext, MineBankCardsActivity::class.java)
							)
						}
						"enterShop" -> {
							/** 打开线上店铺*/
							PageLauncher.openWebPage(
									mContext,
									"https://shops.mallapp.example",
									userItem.name, true
							)
						}
						"vcr" -> {
							startActivity(
								Intent(mContext, VCRHomeActivity::class.java)
							)
						}
						"shippingAddress" -> {
							startActivity(
								Intent(mContext, AddressListActivity::class.java)
							)
						}
						"setting" -> {
							/** 设置页面*/
							startActivity(
								Intent(mContext, SettingActivity::class.java)
							)
						}
					}
				}
				is CommonOrderAdapter -> {
					val orderUserItem = adapter.getItem(position)
					// Any id not matched below falls through to the order list, with the item's
					// type passed as the "type" extra.
					when (orderUserItem.id) {
						"liveRoomList" -> {
							ARouter.getInstance().build("/live/room_list_activity").navigation()
						}
						"liveOpenLive" -> {
							// Starting a live stream goes through the camera and microphone
							// permission flow in requestLivePermissions.
							requestLivePermissions()
						}
						"liveMyVideos" -> {
							startActivity(
								Intent(mContext, IssueMyVideoListActivity::class.java)
							)
						}
						"livePostVideo" -> {
							startActivity(
								Intent(mContext, IssueMyVideoActivity::class.java)
							)
						}
						"hotelOrder" -> {
							ARouter.getInstance().build("/hotel/hotel_orders_activity").navigation()
						}
						"FoodOrder" -> {
							ARouter.getInstance().build("/food/food_orders_activity").navigation()
						}
						"TicketOrder" -> {
							ARouter.getInstance().build("/consume/ticket_order").navigation()
						}
						"ticketsOrder" -> {
							ARouter.getInstance().build("/ticket/ticket_wallet").navigation()
						}
						"SuperPowerOrder" -> {
							/** 云仓*/
							startActivity(
								Intent(mContext, MineCloudWarehouseActivity::class.java)
							)
						}
						else -> {
							startActivity(
								Intent(mContext, MineOrderListActivity::class.java)
									.putExtra("type", orderUserItem.type)
							)
						}
					}
				}
			}
		} ?: {
			//未登录，发送去登录的广播
			requireActivity().sendBroadcast(Intent("com.welvavan.app.login_GO_only"))
		}()
	}

	/**
	 * EventBus
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessageEvent(event: MessageEvent) {
		// The three login/logout codes reset the header to the logged-out state. login_success
		// re-renders only if the session holds a user. The scroll code scrolls the nested scroll
		// view to the top of the order section over 500 ms.
		when (event.code) {
			"com.welvavan.app.login_out_broadcast", "com.welvavan.app.login_GO_only", "com.welvavan.app.login_GO" -> {
				showLoggedOutState()
			}
			"com.welvavan.app.login_success" -> {
				UserSession.getInstance().user?.let(::showUserInfo)
			}
			"home_switch_mine_scroll_my_order" -> {
				viewBinding.nsl.smoothScrollTo(0, viewBinding.constrainLayoutOrder.top, 500)
			}
		}
	}

	/**
	 * Money amounts are formatted to two decimals, and the three header totals also pass through
	 * buildSizedText(18, 12). amountMyVip and amountMyMiddleman are shown with toString, as
	 * counts.
	 */
	private fun setStatistics(myStatisticsData: MyStatisticsData) {
		viewBinding.apply {
			tvDiscountSum.text = myStatisticsData.amountCoupon.formatDoubleTwoDecimals().buildSizedText(18, 12)
			tvRedPackGeneralSum.text = myStatisticsData.amountRedEnvelop.formatDoubleTwoDecimals().buildSizedText(18, 12)
			tvBonusIncomeSum.text = myStatisticsData.amountLottery.formatDoubleTwoDecimals().buildSizedText(18, 12)
			itemMyCommission.setContentText(myStatisticsData.amountMyCommission.formatDoubleTwoDecimals())
			itemMyVip.setContentText(myStatisticsData.amountMyVip.toString())
			itemMyRefund.setContentText(myStatisticsData.amountMyRefund.formatDoubleTwoDecimals())
			itemMyMiddleman.setContentText(myStatisticsData.amountMyMiddleman.toString())
			itemSuperPower.setContentText(myStatisticsData.amountSuperPower.formatDoubleTwoDecimals())
			itemBusiness.setContentText(myStatisticsData.amountBusiness.formatDoubleTwoDecimals())
			itemStore.setContentText(myStatisticsData.amountStore.formatDoubleTwoDecimals())
			itemVip.setContentText(myStatisticsData.amountVip.formatDoubleTwoDecimals())
			itemShare.setContentText(myStatisticsData.amountShare.formatDoubleTwoDecimals())
			itemLive.setContentText(myStatisticsData.live.formatDoubleTwoDecimals())
		}
	}


	@SuppressLint("SetTextI18n")
	private fun showUserInfo(user: User) {
		viewBinding.apply {
			itemInviteCode.setContentText(user.inviteCode)
			tvName.text = user.myNickName
			Glide.with(this@MineFragment)
					.load(user.avatar)
					.apply(GlideOptions.defaultHeadOptions)
					.into(ivHead)
			tvRole.show()
			ivRoleIcon.show()
			tvDiscountSum.text = "0.00".buildSizedText(18, 12)
			tvRedPackGeneralSum.text = "0.00".buildSizedText(18, 12)
			tvBonusIncomeSum.text = "0.00".buildSizedText(18, 12)
			itemMyCommission.setContentText("0.00")
			itemMyVip.setContentText("0")
			itemMyRefund.setContentText("0.00")
			itemMyMiddleman.setContentText("0")
			itemSuperPower.setContentText("0.00")
			itemBusiness.setContentText("0.00")
			itemStore.setContentText("0.00")
			itemVip.setContentText("0.00")
			itemShare.setContentText("0.00")
			itemLive.setContentText("0.00")
		}
	}

	@SuppressLint("UseCompatLoadingForDrawables")
	private fun showLoggedOutState() {
		viewBinding.apply {
			ivHead.setImageDrawable(ContextCompat.getDrawable(mContext, com.welvavan.common.R.drawable.ic_default_head))
			tvName.setText(R.string.login_or_register)
			tvRole.hide()
			ivRoleIcon.hide()
			tvDiscountSum.text = "0"
			tvRedPackGeneralSum.text = "0"
			tvBonusIncomeSum.text = "0"
			itemMyCommission.setContentText("0")
			itemMyVip.setContentText("0")
			itemMyRefund.setContentText("0")
			itemMyMiddleman.setContentText("0")
			itemSuperPower.setContentText("0")
			itemBusiness.setContentText("0")
			itemStore.setContentText("0")
			itemVip.setContentText("0")
			itemShare.setContentText("0")
			itemLive.setContentText("0")
		}
	}

	/**
	 * Clears the user session, every preference through Preference.clearAll and every client held
	 * by ClientRegistry. The restart runs 500 ms later, after the loading dialog has been shown
	 * and then dismissed.
	 */
	private fun switchEnvironment() {
		UserSession.getInstance().clearSession()
		Preference("", "").clearAll()
		ClientRegistry.getInstance().clearAll()
		mLoadingDialog.showMessage("环境切换中")
		viewBinding.ivSetting.postDelayed({
			mLoadingDialog.dismiss()
			AppRestarter.restart(mContext)
		}, 500)

	}

	/**
	 * Has three outcomes. If both permissions are held, the ARouter dialog route is cast to
	 * DialogFragment and shown in childFragmentManager. If they are not held and
	 * showPermissionRationale is already false, a dialog offers the app settings. Otherwise, an
	 * explanation popup is shown and the permissions are requested with code 101.
	 */
	private fun requestLivePermissions() {
		val perms = arrayOf(
				Manifest.permission.CAMERA,
				Manifest.permission.RECORD_AUDIO
		)
		if (EasyPermissions.hasPermissions(mContext, *perms)) {
			ARouter.getInstance().build("/live/dialog_authentication")
					.navigation().let {
						(it as DialogFragment).show(childFragmentManager, "xxx")
					}
		} else {
			if (!showPermissionRationale) {
				ConfirmDialog(mContext).setMessage("开直播需要获取摄像头麦克风权限").setPositiveButton("去打开") { _ ->
					mContext.openAppSettings()
				}.show()
			} else {
				DialogPermissionInstructions(
						this,
						"摄像头麦克风权限使用说明",
						"\"${BaseApplication.appName}\"想使用您的摄像头麦克风权限，用于帮助您进行开直播服务"
				).showPopupWindow()
				EasyPermissions.requestPermissions(
						PermissionRequest.Builder(this, 101, *perms)
								.setRationale("\"${BaseApplication.appName}\"想使用您的摄像头麦克风权限，用于帮助您进行开直播服务")
								.build()
				)
			}
		}
	}


	/**
	 * Throws a NullPointerException before onCreateView or after onDestroy, because binding is
	 * null then.
	 */
	private val viewBinding get() = binding!!

	companion object {
		const val ARG_PARAM1 = "param1"
		const val ARG_PARAM2 = "param2"

		/**
		 * Use this factory method to create a new instance of
		 * this fragment using the provided parameters.
		 *
		 * @param param1 Parameter 1.
		 * @param param2 Parameter 2.
		 * @return A new instance of fragment MineFragment.
		 */
		@JvmStatic
		fun newInstance(param1: String, param2: String) =
			MineFragment().apply {
				// These keys are read back in onCreate into param1 and param2.
				arguments = Bundle().apply {
					putString(ARG_PARAM1, param1)
					putString(ARG_PARAM2, param2)
				}
			}
	}


}
