/*
 * Decodes a bureau INTL response string into a SuperArrayVO by splitting it into segments and
 * passing each one to its own parser in a fixed order: header, name, addresses, employment,
 * accounts, inquiries, consumer declarations. The same SuperArrayVO is threaded through every
 * parser call, so each call adds to the result of the previous one. The errorVO field is reset at
 * the start of each decode and read after the header.
 */
package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import java.util.Date;
import java.util.Map;
import org.apache.log4j.Logger;

/**
 * Converts formatted report data. Among other things it decodes a bureau
 * response (INTL format) into a SuperArrayVO.
 */
public class ConvertidorFormatos {

	/**
	 * Recreated on every call to desentramaRespuestaINTLBuro, so it only reflects the most recent
	 * decode.
	 */
	public ErrorVO errorVO;
	private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatos.class");

	public SuperArrayVO desentramaRespuestaINTLBuro(String INTL, 
													boolean addBC,
													Map<String, String> segBC) {
		errorVO = new ErrorVO();
		String[] segmentos = null;
		SuperArrayVO superArrayVO = new SuperArrayVO();
		
		try {
			segmentos = separaSegmentosRespuesta(INTL);
			superArrayVO = desentramaRespuestaEncabezado(superArrayVO, segmentos[0]);
			
			// A non-null segment or segment label means the header reported an error, so the
			// remaining segments are skipped and the object comes back with only the error flag
			// set.
			if (errorVO.getSegmento() != null || errorVO.getEtiquetaSegmento() != null){
				superArrayVO.setError(true);
				return superArrayVO; // SI HAY ERROR REGRESAMOS EL MENSAJE DE ERROR
			}

	  		superArrayVO = desentramaNombre(superArrayVO, segmentos[1], true);
	  		
			if (superArrayVO.getError()){
				logger.info("superArrayVO.setError Nom "+superArrayVO.getError());
			}
						
			int i=0;
			String [] dir = separaDireccion(segmentos[2]);
			
			// Only the first four address entries are parsed, and null slots are skipped; i is
			// passed so each address keeps its position.
			for (;i<dir.length && i < 4;i++) 
				if (dir[i] != null) 
					superArrayVO = desentramaDireccion(superArrayVO, dir[i], i, true);

			if (superArrayVO.getError()){
				logger.info("superArrayVO.setError Dir "+superArrayVO.getError());
			}
			
			i=0;
			// "---" marks a segment that is absent from the response
			if (segmentos[3].compareTo("---") != 0){
				String [] emp= separaEmpleo(segmentos[3]);
							
				// Only the first two employment entries are parsed.
				for (; i< emp.length && i<2;i++)
					if (emp[i] != null)  
						superArrayVO = desentramaEmpleo(superArrayVO, emp[i], i, true);
			}
			
			if (superArrayVO.getError()){
				logger.info("superArrayVO.setError Emp "+superArrayVO.getError());
			}
			
			if (segmentos[4].compareTo("---") != 0){
				String [] cue = separaCuentasRespuesta(segmentos[4]);
				// The account storage is sized to the split count before the loop, so that every
				// index has a slot, including null entries stored as null.
				superArrayVO.initCuenta(cue.length);
				
				for(i=0;i<cue.length;i++){
					if (cue[i] != null){
						superArrayVO = desentramaCuentasBuro(superArrayVO, cue[i], i, addBC, segBC);
					}else{
						superArrayVO.setCuentaVO(null, i);
					}
				}
			} 
			if (superArrayVO.getError()){
				logger.info("superArrayVO.setError Cred "+superArrayVO.getError());
			}
			
			
			if (segmentos[5].compareTo("---") != 0){
				String [] ce= separaConsultaEfectuada(segmentos[5]);
	
				superArrayVO.initConsultaEfectuada(ce.length);
				for (i=0; i<ce.length; i++) {
	  				if (ce[i] != null) {
	  					superArrayVO = desentramaConsultaEfectuadaBuro(superArrayVO, ce[i], i, addBC); 
	  				}
					if (superArrayVO.getError()){
						logger.info("superArrayVO.setError Cons "+superArrayVO.getError());
					}
	 			}
			}
			
			if (superArrayVO.getError()){
				logger.info("superArrayVO.setError Cons "+superArrayVO.getError());
			}
			
			// Segments 6 and 7 are never read here; index 8 holds the consumer declarations.
			if (segmentos[8].compareTo("---") != 0){
				superArrayVO = desentramaDeclaracionesConsumidor(superArrayVO, segmentos[8]);
			} 
			if (superArrayVO.getError()){
				logger.info("superArrayVO.setError 2 "+superArrayVO.getError());
			}
		
		} catch (Exception e) {
			// Any exception, such as a response with fewer segments than the indexes used above,
			// returns the partly filled object with its error flag set.
			logger.error(new Date().toString()+"ConvertidorFormatos::desentramaRespuestaINTL::e::"+e.toString());
			superArrayVO.setError(true);
			e.printStackTrace(); 
		}

		return superArrayVO;
	}
	
}
