package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;

import java.io.IOException;
import java.util.Date;

import org.apache.log4j.Logger;

@SuppressWarnings("unchecked")
public class ConvertidorFormatosPrima {
    
	private Mapeador mapper;
    
    private ErrorVO errorVO;
    
	private static org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger("formatos.ConvertidorFormatosPrima.class");
	
	private boolean bINTL12 = false;
	
	private int tipoProd = 0;

	
	public ConvertidorFormatosPrima() throws IOException {
	    mapper = new Mapeador();
	    errorVO = new ErrorVO();
    }
	
    public StringBuffer solicitudINTL(EncabezadoVO encabezadoVO, SolicitudVO solicitudVO[], CuentaVO cuentaVO[], boolean autenticacion) {
        
    	StringBuffer sbINTL = new StringBuffer();
    	int i = 0;
    	
    	encabezadoVO = (EncabezadoVO) preparaObjeto(encabezadoVO);
    	
		// Assumes solicitudVO has at least four slots; a shorter array throws here, outside the
		// try, so the exception reaches the caller instead of yielding an empty result.
		for(i = 0; i < 4; i++){
			solicitudVO[i] = (SolicitudVO) preparaObjeto(solicitudVO[i]);
		}

		for(i = 0; cuentaVO != null && i < cuentaVO.length; i++) {
			cuentaVO[i] = (CuentaVO) preparaObjeto(cuentaVO[i]);
		}

        
       	try{
			sbINTL.append(armaEncabezado(encabezadoVO, solicitudVO[0]));
			
			if (autenticacion)
			    sbINTL.append(armaAutenticacion(solicitudVO[0]));
			
			sbINTL.append(armaNombre(solicitudVO[0]));
			
            // Se detiene en la primera solicitud sin datos de direccion
            for(i = 0; i < 4 && solicitudVO[i] != null && solicitudVO[i].getDatosDireccion(); i++) {
                try{
                   	sbINTL.append(armaDireccion(solicitudVO[i]));
                }catch (Exception e) {
                   	logger.error(new Date().toString()+"ConvertidorFormatos::solicitudINTL::armaDireccion::e::"+e.toString());
                   	// A failure on the first address discards the whole request and returns an
                   	// empty buffer. Failures on later addresses are only logged, and that address
                   	// is left out.
                   	if(i == 0) { return new StringBuffer(); }
                }
            }
            
            // Writes at most two employment segments, taken only from the first two requests. A
            // failed one is logged and skipped.
            for(i = 0; i < 2 && solicitudVO[i] != null && solicitudVO[i].getDatosEmpleo(); i++) {
                try{
                   	sbINTL.append(armaEmpleo(solicitudVO[i]));
                }catch (Exception e) {
                   	logger.error(new Date().toString()+"ConvertidorFormatos::solicitudINTL::armaEmpleo::e::"+e.toString());
                }
            }
                
            // A null account array writes no account segments. Each account that fails is logged
            // and left out, and the rest are still written.
            if (cuentaVO != null) {
				for(i = 0; i < cuentaVO.length; i++) {
					try{
						sbINTL.append(armaCuentas(cuentaVO[i]));
					} catch (Exception e) {
						logger.error(new Date().toString()+"ConvertidorFormatos::solicitudINTL::armaCuentas::e::"+e.toString());
					}
				}
            }
            
            // armaFin receives everything built so far, so it must stay after all other segments.
            sbINTL.append(armaFin(sbINTL));
            sbINTL = new StringBuffer(sbINTL.toString());
        } catch(Exception e) {
        	e.printStackTrace();
        	logger.error(new Date().toString()+"ConvertidorFormatos::solicitudINTL::e::"+e.toString());
        	// Any failure in the header, authentication or name step ends here. Callers get an
        	// empty buffer, so an empty result signals failure.
        	return new StringBuffer();
        }
        
        return sbINTL;
    }
   
    /**
     * Arma el encabezado del INTL.
     * 
     * @param encabezadoVO
     * @return
     */
    private StringBuffer armaEncabezado(EncabezadoVO encabezadoVO, SolicitudVO solicitudVO)throws Exception {
    
		StringBuffer sb = new StringBuffer();
        
        try{
            
            sb.append("INTL11");
            if(encabezadoVO.getNumeroReferencia()!=null){
	            sb.append(encabezadoVO.getNumeroReferencia());
	            int lenr = encabezadoVO.getNumeroReferencia().trim().length();
	            int lenr2 = encabezadoVO.getNumeroReferencia().length();
	            // Pads the reference to 25 characters based on its untrimmed length. For example,
	            // "ABC  " (5 chars) gets 20 spaces, for 25 in total. A reference longer than 25 is
	            // written whole and gets no padding.
	            for(int r=lenr, c=0;r<25;r++, c++) {
	                if(lenr2+c<25) {
	                    sb.append(" ");
	                } else {break;}
	            }
	        }
	        	
	        // Each header field that fails its length check is left out without error. This shifts
	        // every later field, so the header is only well formed when all lengths match. A null
	        // field throws and aborts the request.
	        if(encabezadoVO.getTipoProducto().length() == 3)
	            sb.append(encabezadoVO.getTipoProducto());
	        
	        // Both checks test literals and always hold, so "MX" mapped through "Nac", followed by
	        // "0000", is always written.
	        if("MX".length() == 2)
	            // Pais cuidado "MX" MEXICO
	            if("0000".length() == 4)
		            sb.append(mapper.mapper("Nac", "MX",true)+"0000");
	        
	        // A null user key, or one that is not 10 characters, is replaced by 10 spaces so the
	        // following fields keep their position.
	        if(encabezadoVO.getClaveUsuario()!=null){
	            if(encabezadoVO.getClaveUsuario().length() == 10)
	                sb.append(encabezadoVO.getClaveUsuario());
	            else
	                sb.append("          ");
	        }
	        else
	        	sb.append("          ");
	        
	        if(encabezadoVO.getContrasenna().length() == 8)
	            sb.append(encabezadoVO.getContrasenna());
	                
	        if(encabezadoVO.getTipoConsulta().length() == 1)
	            sb.append(encabezadoVO.getTipoConsulta());
	            
	       if(encabezadoVO.getCveTipoContrato().length() == 2)
	            sb.append(mapper.mapper("TCont", encabezadoVO.getCveTipoContrato().toString(),true));
                
            if(encabezadoVO.getCveUnidadMonetaria().length() == 2)
                sb.append(mapper.mapper("Nac", encabezadoVO.getCveUnidadMonetaria().toString(),true));
            
           // Left-pads the amount with zeros to 9 digits, so "12345" becomes "000012345". Amounts
           // shorter than 3 or longer than 9 characters are omitted.
           if(encabezadoVO.getImporteContrato().length() >= 3 && encabezadoVO.getImporteContrato().length() <= 9){
	           for(int i=encabezadoVO.getImporteContrato().length();i<9;i++){
	               sb.append("0");
	           }
	           sb.append(encabezadoVO.getImporteContrato());
	       }
          
          
           if(encabezadoVO.getIdioma().length() == 2)
                sb.append(encabezadoVO.getIdioma());
                      
            if(encabezadoVO.getTipoSalida().length() == 2)
                sb.append(encabezadoVO.getTipoSalida());
            
            if(encabezadoVO.getTamañoBloque().length() == 1)
                sb.append(encabezadoVO.getTamañoBloque());
            
            
            
           sb.append("HPLJ0000000");
            
        } catch(Exception e) {
          	logger.error(new Date().toString()+"ConvertidorFormatos::armaEncabezado::e::"+e.toString());
           	throw e;
        }
        
        return sb;
    }

    /**
     * Arma el nombre del INTL.
     * 
     * @param solicitudVO
     * @return
     */
    private StringBuffer armaNombre(SolicitudVO solicitudVO)throws Exception{
        
        StringBuffer sb = new StringBuffer();
        
        try{
			// The paternal surname follows "PN" with no tag of its own. Every other field is
			// written as a two-character tag, then colocaDos of the value's length, then the
			// value. Tags must stay in ascending order.
			if(solicitudVO.getApellPaterno()!=null && solicitudVO.getApellMaterno()!=null && solicitudVO.getPrimerNombre()!=null){
			    
			    sb.append("PN");
				sb.append(colocaDos(solicitudVO.getApellPaterno().length()));
			    sb.append(solicitudVO.getApellPaterno());
			    
			    sb.append("00").append(colocaDos(solicitudVO.getApellMaterno().length()));
			    sb.append(solicitudVO.getApellMaterno());
			    
				if(solicitudVO.getApellAdicional()!=null){
					sb.append("01").append(colocaDos(solicitudVO.getApellAdicional().length()));
			        sb.append(solicitudVO.getApellAdicional());
				}
			    
				sb.append("02").append(colocaDos(solicitudVO.getPrimerNombre().length()));
			    sb.append(solicitudVO.getPrimerNombre());
			    
				if(solicitudVO.getSegundoNombre()!=null){
					sb.append("03").append(colocaDos(solicitudVO.getSegundoNombre().length()));
			        sb.append(solicitudVO.getSegundoNombre());
				}
			    
			    String aux= null;
			    
			    if(solicitudVO.getFechaNac()!=null) { 
			        aux = formatoFecha(solicitudVO.getFechaNac()).toString();
			        // Fecha de Nacimiento: 
					sb.append("04").append(colocaDos(aux.length()));
			        sb.append(aux);
			    }
			    if(solicitudVO.getRfc()!=null){
			        sb.append("05").append(colocaDos(solicitudVO.getRfc().length()));
			        sb.append(solicitudVO.getRfc());
			    }
			    if(solicitudVO.getPrefijo()!=null){
					sb.append("06").append(colocaDos(solicitudVO.getPrefijo().length()));//longitud
			        sb.append(solicitudVO.getPrefijo());
			    }
			    
			    if(solicitudVO.getSufijo()!=null){
					sb.append("07").append(colocaDos(solicitudVO.getSufijo().length()));//longitud
			        sb.append(solicitudVO.getSufijo());
			    }
			    if(solicitudVO.getNumeroLicencia()!=null){
			        sb.append("10").append(colocaDos(solicitudVO.getNumeroLicencia().toString().length()));
				    sb.append(solicitudVO.getNumeroLicencia().toString());
			    }
				// The codes "ND" and "N" (after trimming) leave out the marital status segment.
				// The same rule applies to sex below.
				if(solicitudVO.getEdoCivil()!=null && !solicitudVO.getEdoCivil().trim().equals("ND")  && !solicitudVO.getEdoCivil().trim().equals("N")){
			        sb.append("11").append(colocaDos(solicitudVO.getEdoCivil().toString().length()));
			    	sb.append(mapper.mapper("EdoCivil", solicitudVO.getEdoCivil().toString(), true));
			    }
			    if(solicitudVO.getSexo() !=null && !solicitudVO.getSexo().trim().equals("ND")  && !solicitudVO.getSexo().trim().equals("N")){
			        sb.append("12").append(colocaDos(solicitudVO.getSexo().toString().length()));
			        sb.append(solicitudVO.getSexo().toString());
			    }
			    if(solicitudVO.getNumCedula()!=null){
			        sb.append("13").append(colocaDos(solicitudVO.getNumCedula().length()));
			        sb.append(solicitudVO.getNumCedula());
			    }
			    if(solicitudVO.getCveIfe()!=null){
			        sb.append("14").append(colocaDos(solicitudVO.getCveIfe().length()));
			        sb.append(solicitudVO.getCveIfe());
			    }
			    
			    if(solicitudVO.getClaveImpuesto()!=null){
			        sb.append("15").append(colocaDos(solicitudVO.getClaveImpuesto().length()));
			        sb.append(mapper.mapper("Nac",solicitudVO.getClaveImpuesto(),true));
			    }
			    if(solicitudVO.getOtroPais()!=null){
			        sb.append("16").append(colocaDos(solicitudVO.getOtroPais().length()));
			        sb.append(solicitudVO.getOtroPais());
			    }
			    
		    } else if(solicitudVO.getApellPaterno()==null)
		   		throw new Exception("El campo apellido paterno requerido");
		   else if(solicitudVO.getApellMaterno()==null)
		   		throw new Exception("El campo apellido materno requerido");
		   else if(solicitudVO.getPrimerNombre()==null)
		   		throw new Exception("El campo primer nombre requerido");
	        
        } catch(Exception e) {
           	logger.error(new Date().toString()+"ConvertidorFormatos::armaNombre::e::"+e.toString());
           	throw e;
        }
        return sb;        
    }
    /**
     * Arma la direccion de un INTL.
     * 
     * @param solicitudVO
     * @return
     */
    private StringBuffer armaDireccion(SolicitudVO solicitudVO) throws Exception{
        StringBuffer sb = new StringBuffer();
        
        try {
        	
        	// Street line, state and postal code are required. The first one missing is reported
        	// by the exception below.
        	if(solicitudVO.getDireccion() != null && solicitudVO.getEstado() != null && solicitudVO.getCodigo() != null) {
	            
	            String aux = null;
	            
	            sb.append("PA");
	            
	            // A line of 1–40 characters is written as one segment. A line of 41–80 characters
	            // is split at 40, with the rest under tag "00". For example, a 55-character line
	            // gives 40, then "00" with 15. An empty line or one over 80 characters writes
	            // nothing after "PA".
	            if (solicitudVO.getDireccion().length() > 0 && 
	            	solicitudVO.getDireccion().length() <= 40) {
	            	sb.append(colocaDos(solicitudVO.getDireccion().length()));
	                sb.append(solicitudVO.getDireccion());	            	
	            } else if (solicitudVO.getDireccion().length() > 40 && 
	            		   solicitudVO.getDireccion().length() <= 80)  {
                   
		            aux = (String) solicitudVO.getDireccion().substring(0,40);
		            sb.append(colocaDos(aux.length()));
	                sb.append(aux);

		            aux = (String) solicitudVO.getDireccion().substring(40,solicitudVO.getDireccion().length());
		            sb.append("00").append(colocaDos(aux.length()));
	                sb.append(aux);
		            	            	
	            }
	            
	            if(solicitudVO.getColonia()!=null){
	                sb.append("01").append(colocaDos(solicitudVO.getColonia().length()));
	                sb.append(solicitudVO.getColonia());
	            }
	            if(solicitudVO.getDelegMunic()!=null){
	                sb.append("02").append(colocaDos(solicitudVO.getDelegMunic().length()));
	                sb.append(solicitudVO.getDelegMunic());
	            }
	            if(solicitudVO.getCiudad()!=null){
	                sb.append("03").append(colocaDos(solicitudVO.getCiudad().length()));
	                sb.append(solicitudVO.getCiudad());
	            }
	            
	            if(solicitudVO.getEstado()!=null){
	                aux = mapper.mapper("Edo",solicitudVO.getEstado(),true).toString();
	                 if(aux!=null){
	                    sb.append("04").append(colocaDos(aux.length()));
		                sb.append(aux);
		            }
	            }
	            
	            sb.append("05").append(colocaDos(solicitudVO.getCodigo().length()));
	            sb.append(solicitudVO.getCodigo());
	         
	            if(solicitudVO.getFechaResidencia()!=null) {
		            aux = formatoFecha(solicitudVO.getFechaResidencia()).toString();
		        	sb.append("06").append(colocaDos(aux.length()));
		            sb.append(aux);
				}
				//Solo si no tiene fecha de residencia se lee el campo de FechaReporteDomicilio desde la consulta 
				//pues el fechaReporteDomicilio se debe despreciar si tiene la fecha de residencia
if (solicitudVO.getFechaResidencia() == null){
                  	if(solicitudVO.getFechaReporteDomicilio()!=null){
		            aux = formatoFecha(solicitudVO.getFechaReporteDomicilio()).toString();
		        	sb.append("06").append(colocaDos(aux.length()));
		            sb.append(aux);
		 }
}

	            if(solicitudVO.getNumTelefono()!=null){
	                sb.append("07").append(colocaDos(solicitudVO.getNumTelefono().length()));
	                sb.append(solicitudVO.getNumTelefono());
	            }
	            
	            if(solicitudVO.getNumExtension()!=null){
	                sb.append("08").append(colocaDos(solicitudVO.getNumExtension().length()));
	                sb.append(solicitudVO.getNumExtension());
	            }
	            
	            if(solicitudVO.getNumFax()!=null){
	                sb.append("09").append(colocaDos(solicitudVO.getNumFax().length()));
	                sb.append(solicitudVO.getNumFax());
	            }
	   
	            // "ND" means no home type and leaves out tag "10".
	            if(solicitudVO.getTipoDomicilio()!=null 
	            	&& !solicitudVO.getTipoDomicilio().trim().equals("ND"))
	            {
	            	// Only values that the mapper resolves are written. A null mapping leaves out
	            	// the segment.
	            	if((aux = mapper.mapper("TDom",solicitudVO.getTipoDomicilio().toString(),true)) != null){
	            		sb.append("10").append(colocaDos(aux.length()));
		                sb.append(aux);
		            }
	            }
		        if(solicitudVO.getIndicadorDomicilio()!=null) {
		            // Enviar codigo de separada
		            if((aux = mapper.mapper("TAsent",solicitudVO.getIndicadorDomicilio().toString(),true)) != null) {
			        	sb.append("11").append(colocaDos(aux.length()));
			            sb.append(aux);
			        }
		        }
		    } else if (solicitudVO.getDireccion() == null){
		    	throw new Exception("El campo direccion(Linea1) requerido");
		    } else if (solicitudVO.getEstado() == null){
		    	throw new Exception("El campo estado requerido");
		    } else if (solicitudVO.getCodigo() == null){
		    	throw new Exception("El campo codigo postal requerido");
		    }
        } catch(Exception e) {
           	logger.error(new Date().toString()+"ConvertidorFormatos::armaDireccion::e::"+e.toString());
           	e.printStackTrace();
           	throw e;
        }
        return sb;                    
    }
}
