/*
 * Writes follower rows through UserFunsMapper; insert, delete and status update are each a single
 * mapper call keyed by the followed user and the follower. Each inserted row takes a fresh id from
 * SequenceCreater.
 */
package com.zennerix.egg.user.attribute.impl;

import com.zennerix.egg.user.attribute.UserFunsService;
import com.zennerix.egg.user.mapper.UserFunsMapper;
import com.zennerix.newidea.component.uuid.SequenceCreater;
import org.springframework.stereotype.Service;

/**
 * 粉丝记录：userId 为被关注的用户，funsUserId 为粉丝，funsVal 为关注状态
 */
@Service
public class UserFunsServiceImpl implements UserFunsService {

    private final UserFunsMapper userFunsMapper;

    private final SequenceCreater sequenceCreater;

    public UserFunsServiceImpl(UserFunsMapper userFunsMapper, SequenceCreater sequenceCreater) {
        this.userFunsMapper = userFunsMapper;
        this.sequenceCreater = sequenceCreater;
    }

    @Override
    public void addFuns(Long userId, Long funsUserId, byte funsVal) {
        // This method does no lookup first, so the caller chooses between addFuns for a new pair
        // and setFuns to change funsVal on an existing one.
        userFunsMapper.insertFuns(sequenceCreater.nextLongId(), userId, funsUserId, funsVal);
    }

    @Override
    public void removeFuns(Long userId, Long followUserId) {
        // followUserId is passed in the same position that funsUserId takes in the insert and
        // update calls.
        userFunsMapper.deleteFuns(userId, followUserId);
    }

    @Override
    public void setFuns(Long userId, Long funsUserId, byte funsVal) {
        userFunsMapper.updateFunsType(userId, funsUserId, funsVal);
    }
}
