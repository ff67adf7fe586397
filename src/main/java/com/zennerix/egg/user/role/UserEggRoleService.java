/*
 * Returns the role type codes held by a user, as a list of integers.
 */
package com.zennerix.egg.user.role;

import java.util.List;

public interface UserEggRoleService {


    List<Integer> getUserRoleType(Long userId);
}
