package cn.net.peldetec.main.home.presenter.iface;

import cn.net.peldetec.main.attendance.presenter.iface.IAttendanceView;

/**
 * The home screen: like the attendance screen, it is told the profile that the presenter fetches.
 */
public interface IHomeView extends IAttendanceView {
}
