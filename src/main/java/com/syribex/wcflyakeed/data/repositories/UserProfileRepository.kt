/*
 * Offline-first loading of parts of the user profile: each flow first emits Loading with what the
 * local database holds, then requests the whole profile from the API and replaces one table with
 * the matching part. It then reads that table again and emits Success. IOException and
 * HttpException become Error emissions and do not end the flow, so the stored data is still
 * emitted afterwards. The three flows share only the injected API and database, and each makes its
 * own profile request.
 */
package com.syribex.wcflyakeed.data.repositories

import com.syribex.wcflyakeed.R
import com.syribex.wcflyakeed.data.db.AppDatabase
import com.syribex.wcflyakeed.mice_models.bus_instruction.BusInstruction
import com.syribex.wcflyakeed.mice_models.car_driver.CarDriver
import com.syribex.wcflyakeed.mice_models.relationship_manager.RelationshipManager
import com.syribex.wcflyakeed.network.FlyAkeedApi
import com.syribex.wcflyakeed.utils.Resource
import com.syribex.wcflyakeed.utils.StringResource
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/**
 * Holds no cached state of its own, so every collection reads the DAOs again and calls the network
 * again.
 */
class UserProfileRepository @Inject constructor(private val api: FlyAkeedApi, private val db: AppDatabase) {

    // Emits the cached value, refreshes it from the user profile, then emits the stored result.
    fun getCarDriver(tokenAuth: String?, lang: String?): Flow<Resource<CarDriver>> = flow {
        // Loading carries the first stored row, or null when the table is empty.
        val localCarDrivers = db.carDriverDao.getCarDriver()
        emit(Resource.Loading(localCarDrivers.firstOrNull()))
        try{
            // Exceptions other than IOException and HttpException are not caught and reach the
            // collector, ending the flow.
            val profile  = api.getUserProfileSuspend(tokenAuth, lang)
            // Runs only when the request succeeds, so a failed request leaves the previously
            // stored drivers untouched.
            db.carDriverDao.deleteAndInsertCarDrivers(profile.data.car_driver_details)
        }catch (e: IOException){
            emit(
                Resource.Error(
                    e.localizedMessage
                        ?: "Could not reach the server. Please check your internet connection",
                )
            )
        }catch (e: HttpException){
            // For example, a 404 response gives a message starting "Error Code: 404 Message:".
            emit(
                Resource.Error(
                    "Error Code: ${e.code()} Message: ${e.localizedMessage}",
                )
            )
        }

        // Execution reaches here even after an Error was emitted, so collectors can see Error
        // followed by Success with the stored row. No Success is emitted when the table is empty,
        // for example on a first launch without a connection.
        val carDriver = db.carDriverDao.getCarDriver().firstOrNull()
        if (carDriver != null) emit(Resource.Success(carDriver))
    }

    /**
     * Same sequence as getCarDriver, applied to the relationship manager, with the same
     * handling of an empty table.
     */
    fun getRelationshipManager(tokenAuth: String?, lang: String?): Flow<Resource<RelationshipManager>> = flow {
        val localManagers = db.relationshipManagerDao.getRelationshipManager()
        emit(Resource.Loading(localManagers.firstOrNull()))
        try{
            // Fetches the entire profile even though only the relationship manager part is stored.
            val profile  = api.getUserProfileSuspend(tokenAuth, lang)
            db.relationshipManagerDao.deleteAndInsertRelationshipManager(profile.data.relationship_manager_details)
        }catch (e: IOException){
            emit(
                Resource.Error(
                    e.localizedMessage
                        ?: "Could not reach the server. Please check your internet connection",
                )
            )
        }catch (e: HttpException){
            emit(
                Resource.Error(
                    "Error Code: ${e.code()} Message: ${e.localizedMessage}",
                )
            )
        }

        val manager = db.relationshipManagerDao.getRelationshipManager().firstOrNull()
        if (manager != null) emit(Resource.Success(manager))
    }

    /**
     * Unlike the two single-row flows, this one passes whole lists, and its error messages come
     * from string resources rather than the exception text.
     */
    fun getBusInstruction(tokenAuth: String?, lang: String?): Flow<Resource<List<BusInstruction>>> = flow {
        val localInstructions = db.busInstructionDao.getAllBusInstructions()
        emit(Resource.Loading(localInstructions))
        try{
            val profile  = api.getUserProfileSuspend(tokenAuth, lang)
            db.busInstructionDao.deleteAndInsertBusInstructions(profile.data.instructions)
        }catch (e: IOException){
            emit(
                Resource.Error(
                    StringResource.get(R.string.unstable_conn),
                )
            )
        }catch (e: HttpException){
            emit(
                Resource.Error(
                    StringResource.get(R.string.unable_to_process_request),
                )
            )
        }

        // Holds the replaced list after a successful request, or the earlier rows if it failed;
        // Success is emitted even when the list is empty.
        val instructions =  db.busInstructionDao.getAllBusInstructions()
        emit(Resource.Success(instructions))
    }

}
