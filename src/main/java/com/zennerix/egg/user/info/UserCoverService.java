/*
 * Declares the cover workflow for user pages: a cover enters through an upload call, is decided by
 * an audit call, and is browsed through a paged list query.
 */
package com.zennerix.egg.user.info;

import com.zennerix.egg.user.model.dto.UserCoverListDTO;
import com.zennerix.egg.user.model.param.UserCenterCoverParam;
import com.zennerix.egg.user.model.param.UserCoverAuditParam;
import com.zennerix.egg.user.model.param.UserCoverListParam;
import com.zennerix.newidea.component.bo.Message;
import com.zennerix.newidea.component.dto.IPageModel;

/**
 * The two write calls report their outcome as a Message, while the list call returns one
 * IPageModel page of UserCoverListDTO built from the query parameter.
 */
public interface UserCoverService {

    /**
     * 上传封面
     * @param userCenterCoverParam
     * @return
     */
    Message uploadCover(UserCenterCoverParam userCenterCoverParam);

    /**
     * 审核封面
     * @param userCoverAuditParam
     * @return
     */
    Message auditUserCover(UserCoverAuditParam userCoverAuditParam);

    /**
     * 封面列表
     * @param userCoverListParam
     * @return
     */
    IPageModel<UserCoverListDTO> getUserCoverList(UserCoverListParam userCoverListParam);
}
