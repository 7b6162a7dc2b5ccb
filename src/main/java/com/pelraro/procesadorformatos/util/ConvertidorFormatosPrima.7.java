package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import java.util.Date;

import org.apache.log4j.Logger;

public class ConvertidorFormatosPrima {

	private Mapeador mapper;
	private ErrorVO errorVO;
	
	private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatosPrima.class");
	
	/**
	 * Parses a name string made of segments, each a 2-character tag, a 2-digit length and a value
	 * of that length, into the first SolicitudVO of superArrayVO. For example "PN05" followed by 5
	 * characters moves pos from 0 to 9. Error counts are read from errorVO at the start and
	 * written back at the end, so they add up across calls.
	 */
	private SuperArrayVO desentramaNombre(SuperArrayVO superArrayVO, String nombre, boolean isRrespuesta) {
		int pos=0, etiqueta=0, size=0;
		boolean flag = true;
		SolicitudVO solicitudVO = superArrayVO.getSolicitudVO(0);
		// cont and flagCont continue from the counts already in errorVO.
		int cont = (int)errorVO.getInfoErroneaCount();
		int flagCont = (int)errorVO.getCampoRequeridoCount();
		// Index 0 marks that the PN segment was seen, index 1 tag 00 and index 2 tag 02. They
		// drive the checks after the loop.
		boolean[] flagger = new boolean[3];
		for(int i=0; i<flagger.length; i++){
			flagger[i] = false;
		}
		try {
		while (flag){
			// Parsing stops once five invalid-data errors have been counted, including those from
			// earlier calls.
			if(cont>=5) break;
		    if (errorVO.isFatal()) break;
			// An empty name exits here with nothing parsed, so the PN and PN02 required-field
			// errors follow.
			if (pos == nombre.length()){
				break;
			}			
			// Only the first tag is matched as the literal "PN". Every other tag must be two
			// digits, or the Integer parse below throws and is caught at the end.
			if(nombre.substring(pos, pos+2).compareTo("PN")==0){
				size = new Integer(nombre.substring(pos+2, pos+4)).intValue();
				flagger[0] = true;
				// A PN length of zero is accepted, while tags 00 and 02 reject it.
				if(size <0 || size >26) {
					errorVO.setInfoErronea("PN"+colocaDos(size)+"Longitud de campo no valida", cont);
					superArrayVO.setError(true);
					cont++;
				}else {
					solicitudVO.setApellPaterno(nombre.substring(pos+4,pos+4+size));
					
					// The last valid segment is recorded only while superArrayVO has no error yet,
					// so it marks the last good segment before the first failure.
					if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(size));
				} // if (size <0 ||size
			}else {
				if((nombre.substring(pos,pos+4).charAt(0)<'0'&&
					 nombre.substring(pos,pos+4).charAt(0)>'9')&&
					 (nombre.substring(pos,pos+4).charAt(1)<'0'&&
					 nombre.substring(pos,pos+4).charAt(1)>'9')&&
					 (nombre.substring(pos,pos+4).charAt(2)<'0'&&
					 nombre.substring(pos,pos+4).charAt(2)>'9')&&
					 (nombre.substring(pos,pos+4).charAt(3)<'0'&&
					 nombre.substring(pos,pos+4).charAt(3)>'9')) {
								flag=false;
								size = 0;  
								} 
							  else  {
							etiqueta = new Integer(nombre.substring(pos, pos+2)).intValue();
							size = new Integer(nombre.substring(pos+2, pos+4)).intValue();
							// The value is cut before its length is checked. A length that runs
							// past the end of the string throws and ends parsing through the catch
							// block.
							String aux = nombre.substring(pos+4, pos+4+size);
								// A numeric tag with no case here stores nothing and its segment
								// is skipped.
								switch (etiqueta){
								case 0:	
										flagger[1] = true;
										if (size <= 0 || size >26) {
											errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										solicitudVO.setApellMaterno(aux);
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}
									break;
								case 1:	
									if (size <0 ||size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										solicitudVO.setApellAdicional(aux);
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}									break;
								case 2:	flagger[2] = true;																	
									if (size <= 0 || size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										solicitudVO.setPrimerNombre(aux);
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}
									break;
								case 3:
									if (size <0 ||size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										solicitudVO.setSegundoNombre(aux);
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}									
									break;
								case 4:
									if (size <0 ||size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										Date fecha = Util.dConvierteFechaddmmyyyy(aux);
										solicitudVO.setFechaNac(fecha);
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}
									break;
								case 5:	
									if (size <0 ||size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										solicitudVO.setRfc(aux);
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}
									break;
								case 6:	
									if (size <0 ||size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										solicitudVO.setPrefijo(aux);
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}									
									break;
								case 7:
									if (size <0 ||size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										solicitudVO.setSufijo(aux);
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}										
									break;
								case 8:
									if (size <0 ||size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										solicitudVO.setNac(mapper.mapper("Nac", aux, false));
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}									
									break;
								case 9:
									if (size <0 ||size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										// The mapped value must be an integer string, or the parse
										// throws and is caught.
										solicitudVO.setCveRes(new Integer(mapper.mapper("TRes", aux, false)).intValue());	
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}									
									break;
								case 10:
									if (size <0 ||size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										solicitudVO.setNumLicencia(aux);	
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}										
									break;
								case 11:
									if (size <0 ||size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										solicitudVO.setEdoCivil(mapper.mapper("EdoCivil", aux, false));
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}									
									break;
								case 12:											
									if (size <0 ||size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										solicitudVO.setSexo(aux);	
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}									
									break;
								case 13:																							
									if (size <0 ||size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										solicitudVO.setNumCedula(aux);
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}		
									break;
								case 14:																										
									if (size <0 ||size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										solicitudVO.setCveIfe(aux);	
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}									
									break;
								case 15:																							
									if (size <0 ||size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										solicitudVO.setClaveImpuesto(aux);	
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}									
									break;
								case 16:																								
									if (size <0 ||size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										solicitudVO.setOtroPais(mapper.mapper("Nac", aux, false));	
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}								
									break;
								case 17:																										
									if (size <0 ||size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										// A non-numeric count throws here and is reported as
										// invalid data.
										solicitudVO.setNumDependientes(new Integer(aux).intValue());
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}	
									break;
								case 18:																										
									if (size <0 ||size >26) {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
										superArrayVO.setError(true);
										cont++;
									}else {
										solicitudVO.setEdadDependientes(aux);
										if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));
									}	
									break;										
								case 19:								
									// Tags 19 and 20 are accepted only when parsing a response,
									// and then only as an 8-character date.
									if (isRrespuesta){
										if (size!=8) {
											errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Dato no existente en la consulta", cont);
											superArrayVO.setError(true);
											cont++;
										}else {											
											Date fecha = Util.dConvierteFechaddmmyyyy(aux);
											solicitudVO.setFechaRecepcionDatosDep(fecha);
											if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));								
										}
									}else {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Dato no existente en la consulta", cont);
										superArrayVO.setError(true);
										cont++;
									}									
									break;
								case 20:
									if (isRrespuesta){
										if (size!=8) {
											errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);
											superArrayVO.setError(true);
											cont++;
										}else {											
											Date fecha = Util.dConvierteFechaddmmyyyy(aux);
											solicitudVO.setFechaDefuncion(fecha);
											if (!superArrayVO.getError()) errorVO.setUltInfvalida("PN"+colocaDos(etiqueta)+colocaDos(size));								
										}
									}else {
										errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Dato no existente en la consulta", cont);
										superArrayVO.setError(true);
										cont++;
									}									
									break;										
								} // switch (etiqueta
							}//if(nombre.substring(pos,
						} //if(nombre.substring(pos
						// The next segment starts after the 4 header characters plus the value
						// length. An invalid length still moves pos on by that length.
						pos+=4+size;
						if (pos == nombre.length()){
							flag = false;
							}							
					} // while (flag	
					// A missing PN is recorded as a required field only while fewer than five such
					// errors exist.
					if(!flagger[0] && flagCont<5) {
						errorVO.setCampoRequerido("PN", flagCont);
						flagCont++;
						superArrayVO.setError(true);
					}
					// A missing tag 00 is not an error. The field is filled with a fixed
					// placeholder instead.
					if(!flagger[1]) {
						String auxMaterno = new String("NO PROPORCIONADO");
						solicitudVO.setApellMaterno(auxMaterno);	
					}
					if(!flagger[2] && flagCont<5) {
						errorVO.setCampoRequerido("PN02", flagCont);
						flagCont++;
						superArrayVO.setError(true);
					}
		} catch(Exception e) {
		    logger.error(new Date().toString()+"ConvertidorFormatos::desentramaNombre::e::"+e.toString());
		    errorVO.setInfoErronea("PN"+colocaDos(etiqueta)+colocaDos(size)+"Dato no valido", cont);
		    superArrayVO.setError(true);
		    cont++;
		    errorVO.setInfoErroneaCount(cont);
		    errorVO.setCampoRequeridoCount(flagCont);
		    e.printStackTrace();
		}
		// The counts are stored back so the next call continues from them.
		errorVO.setInfoErroneaCount(cont);			
		errorVO.setCampoRequeridoCount(flagCont);
		// The updated request is put back at index 0.
		superArrayVO.setSolicitudVO(solicitudVO, 0);		
		return superArrayVO;
	}
}
