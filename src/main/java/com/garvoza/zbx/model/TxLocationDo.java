/*
 * Row type mapped by the dao.orm annotations to the TxLocation table, with _id marked as the
 * identity field and fid, lid and name as plain columns.
 */
package com.garvoza.zbx.model;

import com.garvoza.zbx.dao.orm.annotation.Id;
import com.garvoza.zbx.dao.orm.annotation.Table;

@Table("TxLocation")
public class TxLocationDo {
	/**
	 * Boxed Long, like the boxed fields below, so an unset value is null and not confused with 0.
	 */
	@Id
	private Long _id;

	private Integer fid;
	private Integer lid;
	private String name;

	public Integer getFid() {
		return fid;
	}

	public Integer getLid() {
		return lid;
	}

	public String getName() {
		return name;
	}

	public Long get_id() {
		return _id;
	}

	public void setFid(Integer fid) {
		this.fid = fid;
	}

	public void setLid(Integer lid) {
		this.lid = lid;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void set_id(Long _id) {
		this._id = _id;
	}

}
